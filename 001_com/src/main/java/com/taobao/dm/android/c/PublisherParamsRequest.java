/*
 * A request that builds its own parameter map instead of extending the superclass's map. It copies
 * the caller's params and then adds the publisher id, device id, timestamp, a fixed "sv" value, OS
 * version, network and app details. It encodes the result with ErrorReporter.buildQuery rather
 * than the superclass encoding.
 */
package com.taobao.dm.android.c;

import android.content.Context;

import com.taobao.dm.android.f.DeviceInfo2;
import com.taobao.dm.android.util.ErrorReporter;
import com.taobao.dm.android.util.Logger2;
import com.taobao.dm.android.listener.RequestListener;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class PublisherParamsRequest extends BaseRequest {
    private Logger2 logger = new Logger2(PublisherParamsRequest.class.getSimpleName());

    public PublisherParamsRequest(Context context, RequestListener requestListener, HashMap<String, String> params, String url) {
        super(context, requestListener, params, url);
        // Passes this.url, as the superclass constructor left it, to setUrl.
        setUrl(this.url);
    }

    @Override
    protected String encodeParams(HashMap<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        return ErrorReporter.buildQuery(params);
    }

    @Override
    protected HashMap<String, String> buildParams(HashMap<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        HashMap<String, String> paramsMap = new HashMap();
        // Caller entries are copied first, so a fixed key added below replaces any caller value
        // with the same name.
        if (params != null) {
            paramsMap.putAll(params);
        }
        String ppid = DmSettings.getPpid(this.mContext);
        // A missing or empty publisher id is logged and "ipb" is left out, but the remaining
        // parameters are still built.
        if (ppid == null || ppid.length() <= 0) {
            this.logger.error("publisher id is null or empty!");
        } else {
            paramsMap.put("ipb", ppid);
        }
        paramsMap.put("idv", DeviceInfo2.getDeviceId(this.mContext));
        // Milliseconds since the epoch, taken when the map is built.
        paramsMap.put("ts", String.valueOf(System.currentTimeMillis()));
        paramsMap.put("sv", "020205");
        paramsMap.put("ov", DeviceInfo2.getOsVersion(this.mContext));
        String network = DeviceInfo2.getNetworkType(this.mContext);
        if (network != null) {
            paramsMap.put("network", network);
        }
        paramsMap.put("hwmodal", DeviceInfo2.getHardwareModel(this.mContext));
        paramsMap.put("carrier", DeviceInfo2.getCarrier(this.mContext));
        paramsMap.put("pkg_name", DeviceInfo2.getPackageName(this.mContext));
        paramsMap.put("pkg_vc", String.valueOf(DeviceInfo2.getVersionCode(this.mContext)));
        paramsMap.put("pkg_vn", DeviceInfo2.getVersionName(this.mContext));
        paramsMap.put("app_name", DeviceInfo2.getAppName(this.mContext));
        return paramsMap;
    }
}

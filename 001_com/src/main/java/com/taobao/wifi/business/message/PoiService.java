/*
 * Wraps three server calls for Wi-Fi at points of interest: listing nearby Wi-Fi inside a map
 * bounding box, looking up state by ids, and adding a Wi-Fi with its location. Each method fills a
 * typed request object, hands it with its response and data classes to the request helper
 * inherited from BaseMtopApi, and returns that MtopResult unchanged. On an unsuccessful result
 * each method only appends a log line with the result text and the elapsed milliseconds, so
 * callers must check isSuccess themselves. No state is kept between calls beyond what the base
 * class holds.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiNearbyWifiRequest;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiNearbyWifiResponse;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiNearbyWifiResponseData;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiAddRequest;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiAddResponse;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiAddResponseData;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiStateRequest;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiStateResponse;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiStateResponseData;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.utils.applog.AppLogUtils;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * Adds no fields of its own; the Context goes straight to BaseMtopApi.
 */
public class PoiService extends BaseMtopApi {

    public PoiService(Context context) {
        super(context);
    }

    //获取POI点wifi列表
    public MtopResult<MtopAlicomTaowifiPoiNearbyWifiResponseData> getNearbyWifi(double longitude,
            double latitude, double minLongitude, double maxLongitude, double minLatitude,
            double maxLatitude, int zoom) {
        // The start time is used only to compute the elapsed time written to the failure log.
        long start = System.currentTimeMillis();

        MtopAlicomTaowifiPoiNearbyWifiRequest req = new MtopAlicomTaowifiPoiNearbyWifiRequest();
        // The centre point, the min/max bounding box and the zoom level are all copied unchanged;
        // no check here that min is below max.
        req.setLongitude(longitude);
        req.setLatitude(latitude);
        req.setMinLongitude(minLongitude);
        req.setMaxLongitude(maxLongitude);
        req.setMinLatitude(minLatitude);
        req.setMaxLatitude(maxLatitude);
        req.setZoom(zoom);
        // The running app's version name travels with the map query.
        String appVersion = Constants.getVersionName();
        req.setAppVersion(appVersion);

        // Sent as POST, with a trailing 2 passed through to the inherited request helper;
        // addPoiWifiState below uses the overload without it.
        MtopResult<MtopAlicomTaowifiPoiNearbyWifiResponseData> result =
                request(req, MtopAlicomTaowifiPoiNearbyWifiResponse.class,
                        MtopAlicomTaowifiPoiNearbyWifiResponseData.class, MethodEnum.POST, 2);

        // Elapsed time is now minus start, e.g. a call begun at 1000 ms and failing at 1350 ms
        // logs 350.
        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端PoiNearbyWifi接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }

    //获取POI wifi状态
    public MtopResult<MtopAlicomTaowifiPoiWifiStateResponseData> getPoiWifiState(String ids) {
        long start = System.currentTimeMillis();

        MtopAlicomTaowifiPoiWifiStateRequest req = new MtopAlicomTaowifiPoiWifiStateRequest();
        req.setIds(ids);

        MtopResult<MtopAlicomTaowifiPoiWifiStateResponseData> result =
                request(req, MtopAlicomTaowifiPoiWifiStateResponse.class,
                        MtopAlicomTaowifiPoiWifiStateResponseData.class, MethodEnum.GET, 2);

        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端addPoiWifiState接口 失败，返回：" + result.toString(), System
                    .currentTimeMillis() - start);
        }

        return result;
    }

    //添加POI wifi
    public MtopResult<MtopAlicomTaowifiPoiWifiAddResponseData> addPoiWifiState(String ssid,
            String bssid, String password, double longitude, double latitude) {
        long start = System.currentTimeMillis();

        MtopAlicomTaowifiPoiWifiAddRequest req = new MtopAlicomTaowifiPoiWifiAddRequest();
        req.setSsid(ssid);
        req.setBssid(bssid);
        // The password is placed in the request exactly as given.
        req.setPassword(password);
        req.setLongitude(longitude);
        req.setLatitude(latitude);

        MtopResult<MtopAlicomTaowifiPoiWifiAddResponseData> result =
                request(req, MtopAlicomTaowifiPoiWifiAddResponse.class,
                        MtopAlicomTaowifiPoiWifiAddResponseData.class, MethodEnum.POST);

        if ((!result.isSuccess())) {
            AppLogUtils.appendLog("调用服务端addPoiWifiState接口 失败，返回：" + result.toString(),
                    System.currentTimeMillis() - start);
        }

        return result;
    }
}

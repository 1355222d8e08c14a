/*
 * Builds publisher API requests whose common parameters are assembled here rather than inherited
 * from BaseRequest. buildParams copies the caller's entries into a new map and adds the publisher
 * id, device id, timestamp, SDK and OS version, network and app details. encodeParams turns such a
 * map into a query string through ErrorTracker.
 */
package com.brinetor.dm.android.request;

import android.content.Context;

import com.brinetor.dm.android.listener.RequestListener;
import com.brinetor.dm.android.util.DeviceInfo;
import com.brinetor.dm.android.util.ErrorTracker;
import com.brinetor.dm.android.util.Logger2;

import java.util.HashMap;

/**
 * 发布者接口请求
 * 
 * 
 */
public class PublisherRequest extends BaseRequest {

	private Logger2 logger = new Logger2(PublisherRequest.class.getSimpleName());

	public PublisherRequest(Context context, RequestListener l,
			HashMap<String, String> params, String url) {
		super(context, l, params, url);
		// 增加通用参数
		buildParams(this.params);
	}

	@Override
	protected String encodeParams(HashMap<String, String> params) {
		return ErrorTracker.toQueryString(params);
	}

	/**
	 * 通参处理
	 * 
	 * @param params
	 */
	@Override
	protected HashMap<String, String> buildParams(HashMap<String, String> params) {
		// Copying into a new map leaves the passed map unchanged; a null map yields only the added
		// common keys.
		HashMap<String, String> map = new HashMap<String, String>();
		if (params != null) {
			map.putAll(params);
		}
		String pid = SessionState.getPpid(context);
		// The id comes from SessionState, which falls back to the stored ppid; if neither is set,
		// ipb is left out and only an error is logged.
		if (pid != null && pid.length() > 0) {
			map.put("ipb", pid);
		} else {
			logger.error("publisher id is null or empty!");
		}

		map.put("idv", DeviceInfo.deviceId(context));
		// Current time in milliseconds since the epoch, taken each time the map is built.
		map.put("ts", String.valueOf(System.currentTimeMillis()));
		map.put("sv", "020205");
		map.put("ov", DeviceInfo.osVersion(context));

		//network
		String tmpNetwork = DeviceInfo.network(context);
		// network is left out entirely when DeviceInfo returns null.
		if (tmpNetwork != null) {
			map.put("network", tmpNetwork);
		}

		 // *************************sdk托管参数***********************************//
		map.put("hwmodal", DeviceInfo.hwModal(context));
		map.put("carrier", DeviceInfo.carrier(context));
		map.put("pkg_name", DeviceInfo.pkgName(context));
		map.put("pkg_vc", String.valueOf(DeviceInfo.pkgVersionCode(context)));
		map.put("pkg_vn", DeviceInfo.pkgVersionName(context));
		map.put("app_name", DeviceInfo.appName(context));
		// *************************sdk托管参数***********************************//

		return map;
	}
}

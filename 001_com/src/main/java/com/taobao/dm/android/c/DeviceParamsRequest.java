/*
 * A request whose parameters add device, app, location and network details to the set the
 * superclass builds. buildParams starts from the map the superclass returns and adds entries under
 * short keys. Location fields depend on the ConfigModel held by DmSettings, which is read
 * directly, so DmSettings.setCurrentModel must have been called before a request is built.
 */
package com.taobao.dm.android.c;

import android.content.Context;

import com.taobao.dm.android.b.PreferenceStore;
import com.taobao.dm.android.f.DeviceInfo2;
import com.taobao.dm.android.listener.RequestListener;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class DeviceParamsRequest extends BaseRequest {
	public DeviceParamsRequest(Context context, RequestListener requestListener, HashMap<String, String> params, String url) {
		super(context, requestListener, params, url);
	}

	@Override
	protected HashMap<String, String> buildParams(HashMap<String, String> params) {
		Exist.b(Exist.a() ? 1 : 0);
		HashMap<String, String> paramsMap = super.buildParams(params);
		paramsMap.put("hwmodal", DeviceInfo2.getHardwareModel(mContext));
		paramsMap.put("carrier", DeviceInfo2.getCarrier(mContext));
		paramsMap.put("so", DeviceInfo2.getScreenOrientation(mContext));
		paramsMap.put("sw", String.valueOf(DeviceInfo2.getScreenWidth(mContext)));
		paramsMap.put("sh", String.valueOf(DeviceInfo2.getScreenHeight(mContext)));
		paramsMap.put("sd", String.valueOf(DeviceInfo2.getScreenDensity(mContext)));
		paramsMap.put("pkg_name", DeviceInfo2.getPackageName(mContext));
		paramsMap.put("pkg_vc", String.valueOf(DeviceInfo2.getVersionCode(mContext)));
		paramsMap.put("pkg_vn", DeviceInfo2.getVersionName(mContext));
		paramsMap.put("app_name", DeviceInfo2.getAppName(mContext));
		// With a coordinate it sends the value and its timestamp. Without one it sends the status
		// value instead. Accuracy is sent in both cases.
		if (DmSettings.getCurrentModel().isLocationEnabled()) {
			String coord = DeviceInfo2.getCoordinates(mContext);
			if (coord != null) {
				paramsMap.put("coord", coord);
				paramsMap.put("coord_ts", String.valueOf(DeviceInfo2.getCoordinateTimestamp()));
			} else {
				paramsMap.put("coord_status", String.valueOf(DeviceInfo2.getCoordinateStatus()));
			}
			paramsMap.put("coord_acc", String.valueOf(DeviceInfo2.getCoordinateAccuracy()));
		}
		// With no known network type the key is left out rather than sent empty.
		String network = DeviceInfo2.getNetworkType(mContext);
		if (network != null) {
			paramsMap.put("network", network);
		}
		paramsMap.put("ma", DeviceInfo2.getMacAddress(mContext));
		paramsMap.put("ama", DeviceInfo2.getAlternateMacAddress(mContext));
		paramsMap.put("an", DeviceInfo2.getAndroidId(mContext));
		// A fixed list, the same on every request.
		paramsMap.put("c", "DOWNLOAD,NOTR,TASKS");
		String odin = DeviceInfo2.getOdin1(mContext);
		// A null value is sent as an empty string, so the key is always present.
		paramsMap.put("odin1", odin != null ? odin : "");
		paramsMap.put("is_root", String.valueOf(DeviceInfo2.isRooted()));
		paramsMap.put("memoryinfo", DeviceInfo2.getMemoryInfo(mContext));
		paramsMap.put("siminfo", DeviceInfo2.getSimInfo(mContext));
		paramsMap.put("cpuinfo", DeviceInfo2.getCpuInfo(mContext));
		// Reads the stored preference through the singleton. If nothing was stored, the entry's
		// value is null.
		paramsMap.put("cis", PreferenceStore.getInstance(mContext).getString("imei_storage", null));
		return paramsMap;
	}
}

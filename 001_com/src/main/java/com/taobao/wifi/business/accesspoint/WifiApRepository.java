package com.taobao.wifi.business.accesspoint;

import android.text.TextUtils;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;

/**
 * Looks up the display data of a hotspot by its shown ssid. Written from its caller WifiGroupData:
 * a hotspot counts as known when it is in the application's list of shown ssids
 * (WifiAssistApplication.showSsidMap); unknown or empty ssids give null, and the caller then
 * falls back to the generic icons.
 */
public class WifiApRepository {

	private static final WifiApRepository INSTANCE = new WifiApRepository();

	private WifiApRepository() {
	}

	public static WifiApRepository getInstance() {
		return INSTANCE;
	}

	public WifiApInfo find(String showSsid) {
		if (TextUtils.isEmpty(showSsid) || !WifiAssistApplication.showSsidMap.containsKey(showSsid)) {
			return null;
		}
		return new WifiApInfo(showSsid, R.drawable.icon_wifi, R.drawable.icon_wifi_grey);
	}
}

package com.taobao.wifi.business.accesspoint;

/**
 * Display data of one hotspot the app knows: the icon shown while it can be used and the grey
 * icon shown while it cannot. Written from its caller WifiGroupData.
 */
public class WifiApInfo {

	private final String showSsid;
	private final int icon;
	private final int greyIcon;

	public WifiApInfo(String showSsid, int icon, int greyIcon) {
		this.showSsid = showSsid;
		this.icon = icon;
		this.greyIcon = greyIcon;
	}

	public String getShowSsid() {
		return showSsid;
	}

	public int getIcon() {
		return icon;
	}

	public int getGreyIcon() {
		return greyIcon;
	}
}

package com.taobao.wifi.ui.main;

/**
 * What a hotspot row (StepStateView) asks of the screen that hosts it: start, cancel or end a
 * connection to an ssid, and open the details behind the connected-time, speed and download
 * panels. Written from its callers StepStateView and NetworkListFragment.
 */
public interface ConnectorHostContainer {

	/** 连接热点 */
	void connect(String ssid);

	/** 取消正在进行的连接 */
	void cancelConnect(String ssid);

	/** 断开热点 */
	void disconnect(String ssid);

	void onConnectedTimeClick();

	void onConnectedSpeedClick();

	void onConnectedDownloadClick();
}

/*
 * Maps an RSSI linearly onto 0–100: null or at most -100 gives 0, -55 or above gives 100, and -77
 * gives 23*100/45, truncated to 51.
 */
package com.taobao.wifi.utils;

public class SignalLevelUtil {

	/**
	 * 将rssi换算为0到100的信号强度
	 */
	public static int calculateSignalLevel(Integer rssi) {
		int minRssi = -100;
		int maxRssi = -55;
		int level = 0;
		if (rssi != null && rssi > minRssi) {
			if (rssi >= maxRssi) {
				level = 100;
			} else {
				float inputRange = maxRssi - minRssi;
				float outputRange = 100;
				level = (int) ((rssi - minRssi) * outputRange / inputRange);
			}
		}
		return level;
	}
}

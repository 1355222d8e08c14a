/*
 * A single capability query that every provider returned by the factory implements.
 */
package com.taobao.wifi.wificonnect.telephony;

public interface SupportChecker {
	public boolean isSupported();
}

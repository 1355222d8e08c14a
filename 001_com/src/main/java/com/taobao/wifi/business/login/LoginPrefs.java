/*
 * Static accessors for login-related state, kept partly in UserPrefs and partly in static fields.
 * The two notice flags are read from and written to UserPrefs directly, defaulting to false. The
 * last shown SSID and its time are cached in memory and also written through to UserPrefs, so a
 * read prefers the cached value and falls back to the stored one when the cache is empty. hasLogin
 * and ConnectedORConnecting query the connection helpers instead of stored state.
 */
package com.taobao.wifi.business.login;

import android.content.Intent;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.utils.ConnectedApUtils;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

public class LoginPrefs{
	
	public static boolean isIsNoticed0() {
		boolean tempStr = UserPrefs
				.getUserPref("isNoticed0", false);
		return tempStr;
	}

	public static void setIsNoticed0(boolean isNoticed0) {
		UserPrefs.setUserPref("isNoticed0", isNoticed0);
	}

	public static boolean isIsNoticedLess15() {
		boolean tempStr = UserPrefs
				.getUserPref("isNoticedLess15", false);
		return tempStr;
	}

	public static void setIsNoticedLess15(boolean isNoticedLess15) {
		UserPrefs.setUserPref("isNoticedLess15",
				isNoticedLess15);
	}

	private static long  lastLoginShowSsidTime;
	private static long loginStorageTime = 0;

	public static long getLastLoginedSsidTime() {
		long tempStr;
		// A cached value of 0 counts as unset, so the value stored under verifySSidLastTime is
		// read instead, defaulting to 0.
		if(lastLoginShowSsidTime!=0){
			tempStr=lastLoginShowSsidTime;
		}else {
			tempStr=UserPrefs.getUserPref(
					"verifySSidLastTime", (long)0);
		}
		return tempStr;
	}

	public static void setLastLoginedShowSsidTime(
			long lastLoginedShowSsidTime) {
		lastLoginShowSsidTime = lastLoginedShowSsidTime;
		UserPrefs.setUserPref("verifySSidLastTime",
				lastLoginedShowSsidTime);
	}

	private static String lastLoginShowSsid;

	public static String getLastLoginedShowSsid() {
		String tempStr;
       // A null or empty cached SSID falls back to the stored value, which is null if it was never
       // written.
       if(!StringUtils.isEmpty(lastLoginShowSsid)){
    	   tempStr=lastLoginShowSsid;
       }else {
    	   tempStr=UserPrefs.getUserPref(
					"lastLoginSSid", null);
       }
		return tempStr;
	}

	public static void setLastLoginedShowSsid(String showSsid) {
		lastLoginShowSsid = showSsid;
		UserPrefs.setUserPref("lastLoginSSid", showSsid);
	}

	public static void clean() {
		WifiAssistApplication.mContext.sendBroadcast(new Intent("com.taobao.wifi.WIFI_STATE_CHANGED"));
	}

	/**
	 * Returns true only when showSsid equals the show SSID reported by both ConnectedApUtils and
	 * WifiAssistApplication; a null argument or a null from either source gives false.
	 */
	public static boolean hasLogin(String showSsid) {
		if(null != showSsid){
			String cursor=null;
			ApSsid apssid = ConnectedApUtils.taoWifiConnectedApSsid();
			if(apssid!=null){
				cursor=apssid.getShowSsid();
			}
			if (showSsid.equals(cursor)) {
				String tempSsid=null;
				ApSsid connectedApSsid = WifiAssistApplication.getConnectedApSsid();
				if(connectedApSsid==null){
					tempSsid=null;
				}else{
					tempSsid=connectedApSsid.getShowSsid();
				}
				if(tempSsid!=null){
					if(tempSsid.equals(showSsid)){
						return true;
					}
				}
			}
		}
		return false;
	}

	public static long getLoginStorageTime() {
		return loginStorageTime;
	}

	/**
	 * Negative times are clamped to 0. The value lives only in memory and is not written to
	 * UserPrefs, unlike the SSID time above.
	 */
	public static void setLoginStorageTime(long loginTime) {
		if (loginTime < 0) {
			loginStorageTime = 0;
		} else {
			loginStorageTime = loginTime;
		}
	}
	
	
	public static boolean ConnectedORConnecting() {
		CustomConnectManager cm=CustomConnectManager.getInstance();
		// True when the status is CONNECTED, or when checkConnectStatusNotConnecting returns
		// false.
		if (ConnectManager.ConnectStatus.CONNECTED==cm.getConnectStatus()||!CustomConnectManager.getInstance().checkConnectStatusNotConnecting()) {
			return true;
		}else {
			return false;
		}
	}

}

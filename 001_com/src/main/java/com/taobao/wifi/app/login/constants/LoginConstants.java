package com.taobao.wifi.app.login.constants;

/**
 * 登录过程中的全局标志
 */
public class LoginConstants {

	/** 登录进行中 */
	public static volatile boolean isLogining = false;

	/** 上次刷新cookie的时间 (ms) */
	public static volatile long lastRefreshCookieTime = 0L;

	/** 登录后要回到的页面地址，随登录广播发出 */
	public static String browserRefUrl;

	public static void resetLoginFlag() {
		isLogining = false;
	}

	public static void setLastRefreshCookieTime(long time) {
		lastRefreshCookieTime = time;
	}
}

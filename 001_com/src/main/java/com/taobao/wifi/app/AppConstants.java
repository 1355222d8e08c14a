package com.taobao.wifi.app;

public class AppConstants {
    public static final String WIFI_PROTOCOL_PREFIX = "taowifi://";
    public static final int COMMON_PAGE_SIZE = 10;
    public static final String DAILY_APPKEY = "YOUR_DAILY_APPKEY";
    public static final String MESSAGE_TYPEID = "20150130114603";
    public static final String LAIWANG_APPID = "YOUR_LAIWANG_APPID";
    public static final String LAIWANG_SECRETID = "YOUR_LAIWANG_SECRET";

    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    public static final String WIFI_NOTIFITYON_URL_PREFIX = "notifitionUrl";
    // NetWorkUtils.pingWithTimeout 连接此主机的443端口判断外网是否可达(系统属性 ping.host 可改)
    public static final String PING_HOST = System.getProperty("ping.host", "client.aliyun.com");
    
	/**
	 * Unlike the outer constants, these two fields are non-final statics shared across the
	 * process, so any caller can change them at runtime; they start at 0 and the empty string.
	 */
	public static class WifiSettings {
		public static int WIFI_MIX_LEVEL = 0;
		public static String WIFI_FILTER = ""; 
	}
}

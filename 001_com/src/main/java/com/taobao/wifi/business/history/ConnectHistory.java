package com.taobao.wifi.business.history;

/**
 * 最近一次成功连接的热点(showSsid)与时间，供连接频率限制使用
 */
public class ConnectHistory {

    private static String lastSsid;

    private static long lastConnectTime;

    public static synchronized String getLastSsid() {
        return lastSsid;
    }

    public static synchronized void setLastSsid(String ssid) {
        lastSsid = ssid;
    }

    public static synchronized long getLastConnectTime() {
        return lastConnectTime;
    }

    public static synchronized void setLastConnectTime(long time) {
        lastConnectTime = time;
    }

    /**
     * 断开后清除记录
     */
    public static synchronized void clear() {
        lastSsid = null;
        lastConnectTime = 0;
    }
}

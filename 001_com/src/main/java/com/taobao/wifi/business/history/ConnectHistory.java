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
     * Whether the current connection was made by this app: TRUE while a connection of ours is
     * recorded (lastSsid set), null when none is.
     */
    public static synchronized Boolean isNetByUs() {
        return lastSsid != null ? Boolean.TRUE : null;
    }

    /**
     * 已连接的时间(分钟): minutes since the recorded connection, 0 when none is recorded.
     */
    public static synchronized long getConnectedTime() {
        if (lastConnectTime == 0) {
            return 0;
        }
        return (System.currentTimeMillis() - lastConnectTime) / (60 * 1000L);
    }

    /**
     * Drops the connection time only (shown as unknown while disconnecting); the ssid stays until
     * clear().
     */
    public static synchronized void clearConnectedTime() {
        lastConnectTime = 0;
    }

    /**
     * 断开后清除记录
     */
    public static synchronized void clear() {
        lastSsid = null;
        lastConnectTime = 0;
    }
}

package com.taobao.wifi.utils.common;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

/**
 * Logs how long has passed since start().
 */
public class TraceUtil {

    private static long startTime = System.currentTimeMillis();

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void trace(String tag, String msg) {
        TaoWifiSdkLog.d(tag, msg + " " + (System.currentTimeMillis() - startTime) + "ms");
    }
}

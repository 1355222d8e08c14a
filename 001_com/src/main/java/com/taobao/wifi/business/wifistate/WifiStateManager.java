package com.taobao.wifi.business.wifistate;

import com.taobao.wifi.business.scan.ScanScheduler;

/**
 * WiFi 开关与扫描状态（NoWifiView、NoSignalView 使用）。
 */
public class WifiStateManager {

    /**
     * 用户点了“开启WiFi”，等待系统打开WiFi
     */
    private static volatile boolean openingWifi = false;

    public static void setOpeningWifi(boolean opening) {
        openingWifi = opening;
    }

    /**
     * 重新扫描附近WiFi；结果经 GlobalWifiScanResultReceiver 转成本地广播刷新页面
     */
    public static void refresh() {
        ScanScheduler.startScan();
    }
}

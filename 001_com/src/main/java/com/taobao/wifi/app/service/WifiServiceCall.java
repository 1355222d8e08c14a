package com.taobao.wifi.app.service;

/**
 * The network list's callback from the Wi-Fi service.
 */
public interface WifiServiceCall {

    /** 热点状态有变化 */
    void onWifiChanged();
}

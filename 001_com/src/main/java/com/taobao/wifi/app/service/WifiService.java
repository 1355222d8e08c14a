package com.taobao.wifi.app.service;

/**
 * The Wi-Fi service's binder as the network list holds it.
 */
public interface WifiService {
}

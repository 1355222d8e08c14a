package com.taobao.wifi.app.service;

/** Listener slot of TaoWifiService for its bound client; nothing in the app sets one yet. */
public interface ServiceListener {
}

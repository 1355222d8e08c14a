package com.taobao.wifi.ui.main;

/**
 * A page that shows the network tips bar while the network is not usable.
 */
public interface NetworkStateListener {

    void onNetworkStateChanged(boolean showTips);
}

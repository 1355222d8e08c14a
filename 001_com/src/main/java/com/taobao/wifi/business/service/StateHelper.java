package com.taobao.wifi.business.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.scan.ScanScheduler;

/**
 * While the main screen is up, hands the system's Wi-Fi scan results on to the app's own pages as
 * the local "com.taobao.wifi.WIFI_SCAN_COMPLETE" broadcast.
 */
public class StateHelper {

    private final Context context;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScanScheduler.setScanScheduled(false);
            LocalBroadcasts.sendBroadcast(new Intent("com.taobao.wifi.WIFI_SCAN_COMPLETE"));
        }
    };

    public StateHelper(Context context) {
        this.context = context;
    }

    public void start() {
        context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    public void stop() {
        context.unregisterReceiver(scanReceiver);
    }
}

/*
 * Sends and registers for the WIFI_STATE_CHANGED notice, which carries the wifi_state integer
 * under KEY_WIFI_STATE. There are two registration pairs: registerReceiver and unregisterReciver
 * use the in-process LocalBroadcastManager, while appContextRegisterReceiver and
 * appContextUnregisterReciver register on the application Context and so also receive system and
 * cross-process broadcasts.
 */
package com.taobao.wifi.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.common.StringUtils;

public class WifiStateBroadcasts {

    public static final String KEY_WIFI_STATE = "key_wifi_state";

    public static final String WIFI_STATE_CHANGED = "com.taobao.wifi.WIFI_STATE_CHANGED";

    /**
     * 用于通知 wifi 状态改变
     */
    public static void notifyWifiStateChanged(int wifiState) {

        // GlobalWifiStateChangedReceiver also sends this action through Context.sendBroadcast
        // without the extra, so an app-context receiver may find KEY_WIFI_STATE absent.
        Intent intent = new Intent(WIFI_STATE_CHANGED);
        intent.putExtra(KEY_WIFI_STATE, wifiState);
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).sendBroadcast(intent);
    }

    public static void registerReceiver(String[] actions, BroadcastReceiver receiver) {

        // A null or empty array or a null receiver registers nothing; empty action strings are
        // skipped.
        if (actions == null || actions.length <= 0) {
            return;
        }
        if (receiver == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            if (!StringUtils.isEmpty(action)) {
                intentFilter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReciver(BroadcastReceiver receiver) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).unregisterReceiver(receiver);
        }
    }


    /**
     * 在应用 Context 上注册广播（非本地广播）
     */
    public static void appContextRegisterReceiver(String[] actions, BroadcastReceiver receiver) {

        if (actions == null || actions.length <= 0) {
            return;
        }
        if (receiver == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            if (!StringUtils.isEmpty(action)) {
                intentFilter.addAction(action);
            }
        }
        // Registering and unregistering must use the same pair, because Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver it does not hold, such as one registered
        // only locally.
        WifiAssistApplication.mContext.registerReceiver(receiver, intentFilter);
    }

    public static void appContextUnregisterReciver(BroadcastReceiver receiver) {
        if (receiver != null) {
            WifiAssistApplication.mContext.unregisterReceiver(receiver);
        }
    }
}

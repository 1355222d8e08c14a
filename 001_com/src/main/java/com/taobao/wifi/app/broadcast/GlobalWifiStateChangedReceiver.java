/*
 * Reacts to system Wi-Fi connection and radio on/off broadcasts: each intent that has an action is
 * first forwarded through LocalBroadcasts.sendBroadcast, then dispatched by action. Disconnection
 * and Wi-Fi being turned off both clear the connected AP stored in WifiAssistApplication. Turning
 * Wi-Fi on starts a scan through ScanScheduler, and turning it off also clears notifications and
 * the scheduled-scan flag.
 */
package com.taobao.wifi.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.scan.ScanScheduler;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.NotificationUtil;

// 用于监听 wifi 状态 和 连接 wifi 的 netwrork 状态，，
public class GlobalWifiStateChangedReceiver extends BroadcastReceiver {

    private static final String TAG = GlobalWifiStateChangedReceiver.class.getSimpleName();

    /**
     * 处理 wifi 连接状态改变和 wifi 开关改变，并转发为本地广播
     * <p/>
     * WifiManager --> NETWORK_STATE_CHANGED_ACTION = "android.net.wifi.STATE_CHANGE";
     * WifiManager --> WIFI_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_STATE_CHANGED";
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        // The action is read before forwarding because LocalBroadcasts.sendBroadcast rewrites a
        // disconnected network-state intent to ACTION_WIFI_DISCONNECTED; the dispatch below still
        // uses the original system action, while the log line shows the rewritten one.
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        LocalBroadcasts.sendBroadcast(intent);

        TaoWifiSdkLog.d(TAG, "onReceive notification " + intent.getAction());

        // Any Throwable from the handlers is logged and swallowed, so a failure does not propagate
        // out of onReceive.
        try {

            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                handleConnectivityChange(context, intent);
            } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                handleWifiStateChanged(context, intent);
            }
        } catch (Throwable throwable) {
            TaoWifiSdkLog.printStackTrace(throwable);
        }
    }

    private void handleConnectivityChange(Context context, Intent intent) {
        NetworkInfo networkInfo = intent
                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }
        State state = networkInfo.getState();

        switch (state) {
            case CONNECTED:
                AppLogUtils.appendLog("接收到 wifi 连接");
                break;
            case DISCONNECTED:
                AppLogUtils.appendLog("接收到 wifi 掉线");
                clearConnectedApSsid();
                break;
        }
    }

    private void handleWifiStateChanged(Context context, Intent intent) {

        // A missing extra reads as 0, which is WIFI_STATE_DISABLING and matches neither case
        // below.
        int state = intent.getIntExtra("wifi_state", 0);

        // Local WIFI_STATE_CHANGED listeners get this state twice per system intent: once from
        // LocalBroadcasts.sendBroadcast and once here.
        WifiStateBroadcasts.notifyWifiStateChanged(state);

        switch (state) {
            case WifiManager.WIFI_STATE_ENABLED:
                AppLogUtils.appendLog("wifi 打开 了");
                ScanScheduler.startScan();
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                AppLogUtils.appendLog("wifi 关闭 了");
                NotificationUtil.clearNotification(context);
                ScanScheduler.setScanScheduled(false);
                // Unlike the local broadcasts, this goes through Context.sendBroadcast, so only
                // receivers registered on a Context, for example through
                // WifiStateBroadcasts.appContextRegisterReceiver, see it; it carries no
                // KEY_WIFI_STATE extra.
                context.sendBroadcast(new Intent(WifiStateBroadcasts.WIFI_STATE_CHANGED));
                clearConnectedApSsid();
                break;
        }
    }

    private void clearConnectedApSsid() {
        WifiAssistApplication.setConnectedApSsid(null);
    }
}

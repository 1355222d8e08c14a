/*
 * Turns system scan-result broadcasts into a single prompt notification, after first re-sending
 * every received intent in-process through LocalBroadcasts.sendBroadcast. notifyTaoWifiFound runs
 * a chain of early-return checks and posts only if all of them pass.
 * WifiAssistApplication.notificationIsExist is set when the notification is posted and cleared
 * when the user dismisses it, through a delete intent aimed back at this receiver.
 */
package com.taobao.wifi.app.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.login.LoginPrefs;
import com.taobao.wifi.business.scan.ScanScheduler;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.main.MainTabType;
import com.taobao.wifi.utils.AppLaunchUtils;
import com.taobao.wifi.utils.ConnectedApUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.NotificationUtil;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

public class GlobalWifiScanResultReceiver extends BroadcastReceiver {

    private static final String TAG = GlobalWifiScanResultReceiver.class.getSimpleName();
    public static final String ACTION_DELETE_NOTIFICATION = "com.taobao.wifi.app.notification.delete";

    @Override
    public void onReceive(Context context, Intent intent) {
        TaoWifiSdkLog.d(TAG, "onReceive notification " + intent.getAction());

        // Forwarding happens before any handling; for scan results LocalBroadcasts passes the
        // intent on unchanged.
        LocalBroadcasts.sendBroadcast(intent);

        if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
            notifyTaoWifiFound(context);
        } else if ("com.taobao.wifi.app.notification.delete".equals(intent.getAction())) {
            WifiAssistApplication.notificationIsExist = false;
        }
    }

    private void notifyTaoWifiFound(Context context) {

        // 已安排的扫描结果不发通知，只重置标记

        if (ScanScheduler.isScanScheduled()) {
            // The scheduled flag is one-shot: clearing it here lets the next scan result that
            // ScanScheduler did not request go through the checks below.
            ScanScheduler.setScanScheduled(false);
        } else {
            // 检查时间间隔
            if (!isNotifyIntervalElapsed(context)) {
                return;
            }

            // 检查 toptask
            if (!isOtherAppOnTop(context)) {
                return;
            }

            // 检查 result list size
            List<ScanResult> results = NetWorkUtils.getScannedResults(WifiAssistApplication.mContext);
            if (results == null || results.size() <= 0) {
                return;
            }

            // 检查扫描结果中是否有 apSsidMap 里的 ssid
            boolean scanned = false;
            // scanned ends true if any result's SSID, with its quotes trimmed, is a non-empty key
            // of apSsidMap.
            for (ScanResult result : results) {
                String ssid = StringUtils.trimQuotation(result.SSID);
                if (!StringUtils.isEmpty(ssid) && WifiAssistApplication.apSsidMap.containsKey(ssid)) {
                    scanned = true;
                }
            }

            ApSsid connectedApSsid = ConnectedApUtils.taoWifiConnectedApSsid();
            // connected is true only when ConnectedApUtils reports a known AP and LoginPrefs
            // records a login for its show SSID; if either is absent it stays false.
            boolean connected = connectedApSsid != null && LoginPrefs.hasLogin(connectedApSsid.getShowSsid());

            if (!scanned || connected || WifiAssistApplication.notificationIsExist) {
                return;
            }

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = NotificationUtil.makeNotification(context,
                                                                          WifiAssistApplication.mContext.getString(R.string.ssid_scanned),
                                                                          WifiAssistApplication.mContext
                                                                                  .getString(R.string.ssid_scanned_notification_msg),
                                                                          DrawerActivity.class, MainTabType.CONNECT.tabId);
            if (notificationManager == null || notification == null) {
                return;
            }

            Intent deleteIntent = new Intent();
            // The explicit class makes the dismissal broadcast come back to this receiver, whose
            // onReceive then clears notificationIsExist.
            deleteIntent.setClass(context, GlobalWifiScanResultReceiver.class);
            deleteIntent.setAction(ACTION_DELETE_NOTIFICATION);
            notification.deleteIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, 0);

            // Because the ID is fixed, a later post replaces this notification instead of adding
            // another.
            notificationManager.notify(101, notification);
            WifiAssistApplication.notificationIsExist = true;

            // The timestamp is saved only after a successful post, so suppressed or failed
            // attempts do not restart the five-minute window.
            UserPrefs.setUserPref("ssid_found_last_notify", System.currentTimeMillis());
        }

    }

    private boolean isNotifyIntervalElapsed(Context context) {
        long lastNotify = UserPrefs.getUserPref("ssid_found_last_notify", 0L);
        long now = System.currentTimeMillis();
        // 300000 ms is five minutes. With no stored value lastNotify is 0, so the first check
        // passes, while a notification posted 240000 ms ago gives false.
        return now - lastNotify >= 300000;
    }

    private boolean isOtherAppOnTop(Context context) {
        ComponentName componentName = AppLaunchUtils.getRunningTopActivity(context);
        // False when the top activity is unknown (null) or belongs to this app, so nothing is
        // posted while the app itself is in front.
        return componentName != null && !context.getPackageName().equals(componentName.getPackageName());
    }
}

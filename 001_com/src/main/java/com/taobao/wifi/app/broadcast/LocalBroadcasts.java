/*
 * Collects the app's in-process broadcast actions, along with helpers that send and register them
 * through LocalBroadcastManager bound to WifiAssistApplication.mContext. Most notify methods send
 * one bare action; notifyLoginSuccess and notifyAmountUpdate attach extras. sendBroadcast is the
 * bridge the global receivers use to re-send system Wi-Fi intents in-process, translating some of
 * them into app actions first. registerRefreshWifiReceiver then listens for a mix of those
 * translated and passed-through actions.
 */
package com.taobao.wifi.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.common.StringUtils;

public class LocalBroadcasts {

    private static final String TAG = LocalBroadcasts.class.getSimpleName();

    /**
     * Int extra on ACTION_UPDATE_AMOUNT, written by notifyAmountUpdate.
     */
    public static final String KEY_AMOUNT = "key_amount";

    /**
     * Sent by notifyAmountUpdate with the new value under KEY_AMOUNT.
     */
    public static final String ACTION_UPDATE_AMOUNT = "com.taobao.wifi.UPDATE_AMOUNT";

    // wifi 开关状态，wifi 掉线
    public static final String ACTION_WIFI_STATE_ENABLING = "com.taobao.wifi.WIFI_STATE_ENABLING";

    public static final String ACTION_WIFI_STATE_ENABLED = "com.taobao.wifi.WIFI_STATE_ENABLED";

    public static final String ACTION_WIFI_STATE_DISABLING = "com.taobao.wifi.WIFI_STATE_DISABLING";

    public static final String ACTION_WIFI_STATE_DISABLED = "com.taobao.wifi.WIFI_STATE_DISABLED";

    /**
     * Produced only by sendBroadcast, from a network-state intent whose NetworkInfo state is
     * DISCONNECTED; the original intent's extras travel with it.
     */
    public static final String ACTION_WIFI_DISCONNECTED = "com.taobao.wifi.WIFI_DISCONNECTED";

    public static final String ACTION_LOGIN_SUCCESS = "com.taobao.wifi.LOGIN_SUCCESS";

    /**
     * Extra on ACTION_LOGIN_SUCCESS; it is present only when notifyLoginSuccess got a non-null
     * name, so receivers must handle its absence.
     */
    public static final String Login_UserNick_Key = "login_user_nick";

    public static final String ACTION_LOGIN_FAIL = "com.taobao.wifi.LOGIN_FAIL";

    public static final String KEY_ERR_MSG = "key_err_msg";


    public static final String ACTION_LOGOUT = "com.taobao.wifi.LOGOUT";


    public static final String ACTION_SUCCESS_ANIMATION_COMPLETE = "com.taobao.wifi.SUCCESS_ANIMATION_COMPLETE";

    public static final String ACTION_EXIT = "com.taobao.wifi.EXIT";

    public static final String ACTION_REFLASH_WIFI = "com.taobao.wifi.ACTION_REFLASH_WIFI";

    public static final String ACTION_ACTIVATE = "com.taobao.wifi.ACTIVATE";

    public static final String ACTION_ACTIVATE_FAIL = "com.taobao.wifi.ACTIVATE_FAIL";

    /**
     * 用于通知 success 动画执行完毕
     */
    public static void notifySuccessAnimationComplete() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(WifiAssistApplication.mContext);
        localBroadcastManager.sendBroadcast(new Intent(ACTION_SUCCESS_ANIMATION_COMPLETE));
    }

    /**
     * 用于通知 登录成功
     */
    public static void notifyLoginSuccess(String name) {

        Intent intent = new Intent(ACTION_LOGIN_SUCCESS);
        if(name != null){
            intent.putExtra(Login_UserNick_Key, name);
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(WifiAssistApplication.mContext);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 用于通知 登录失败
     */
    public static void notifyLoginFailed() {
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(new Intent(ACTION_LOGIN_FAIL));
    }

    /**
     * 取消登录：the app closes, as SsoLoginCaller.cancelLogin does.
     */
    public static void notifyLoginCancel() {
        // Sends ACTION_EXIT only, so receivers cannot tell a cancelled login from any other exit.
        exit();
    }

    /**
     * 用于通知 退出登录
     */
    public static void notifyLogout() {
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(new Intent(ACTION_LOGOUT));
    }

    /**
     * 用于通知 客户端激活成功
     */
    public static void notifyActivated() {
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(new Intent(ACTION_ACTIVATE));
    }

    /**
     * 用于通知 客户端激活失败
     */
    public static void notifyActivateFailed() {
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(new Intent(ACTION_ACTIVATE_FAIL));
    }

    /**
     * 用于通知 amount 更新
     */
    public static void notifyAmountUpdate(int amount) {

        Intent intent = new Intent(ACTION_UPDATE_AMOUNT);
        intent.putExtra(KEY_AMOUNT, amount);
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(intent);
    }

    /**
     * 用于通知 wifi 列表需要刷新（如断开连接之后）
     */
    public static void notifyChanged() {
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(new Intent(ACTION_REFLASH_WIFI));
    }

    /**
     * Local ACTION_EXIT broadcast; notifyLoginCancel also routes through here.
     */
    public static void exit() {
        Intent intent = new Intent(ACTION_EXIT);
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                .sendBroadcast(intent);
    }

    /**
     * Mutates and re-sends the given intent in-process. The shown callers pass system intents, and
     * because LocalBroadcastManager only reaches in-process receivers, this is how those receivers
     * see system Wi-Fi events.
     */
    public static void sendBroadcast(Intent intent) {

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // For a network-state intent only DISCONNECTED is translated; a null NetworkInfo or any
        // other state falls through to the unchanged send at the end.
        if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo networkInfo = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                State networkInfoState = networkInfo.getState();

                switch (networkInfoState) {
                    case DISCONNECTED:
                        // This changes the action on the caller's own intent. It is sent once here
                        // carrying ACTION_WIFI_DISCONNECTED, and the caller sees the
                        // new action afterward. Other network states pass through unchanged.
                        intent.setAction(ACTION_WIFI_DISCONNECTED);
                        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                                .sendBroadcast(intent);
                        return;
                }
            }
        } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

            // A missing extra reads as 0, which is WIFI_STATE_DISABLING, so it yields
            // ACTION_WIFI_STATE_DISABLING.
            int wifiState = intent.getIntExtra("wifi_state", 0);

            // One system intent produces up to three local broadcasts. For state 3 (ENABLED) this
            // sends WIFI_STATE_CHANGED with KEY_WIFI_STATE 3, then ACTION_WIFI_STATE_ENABLED, then
            // the system intent itself at the end; WIFI_STATE_UNKNOWN gets only the first and
            // last.
            WifiStateBroadcasts.notifyWifiStateChanged(wifiState);

            switch (wifiState) {
                case WifiManager.WIFI_STATE_ENABLING:
                    LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                            .sendBroadcast(new Intent(ACTION_WIFI_STATE_ENABLING));
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                            .sendBroadcast(new Intent(ACTION_WIFI_STATE_ENABLED));

                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                            .sendBroadcast(new Intent(ACTION_WIFI_STATE_DISABLING));
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    LocalBroadcastManager.getInstance(WifiAssistApplication.mContext)
                            .sendBroadcast(new Intent(ACTION_WIFI_STATE_DISABLED));
                    break;
            }
        }

        // Every intent not returned early, including scan-result and RSSI intents, is sent here
        // with its original action and extras.
        LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).sendBroadcast(intent);
    }

    /**
     * A null or empty array or a null receiver registers nothing. Null or empty entries are
     * skipped, so an array of only empty strings registers the receiver with a filter that matches
     * no action.
     */
    public static void registerReceiver(String[] actions, BroadcastReceiver receiver) {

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

    /**
     * The first two actions come from the translations in sendBroadcast. The system scan and RSSI
     * actions arrive only when some receiver forwards them through sendBroadcast, because local
     * registration does not see system broadcasts.
     */
    public static void registerRefreshWifiReceiver(BroadcastReceiver receiver) {
        registerReceiver(new String[]{
                LocalBroadcasts.ACTION_WIFI_DISCONNECTED,
                LocalBroadcasts.ACTION_WIFI_STATE_DISABLED,
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION,
                WifiManager.RSSI_CHANGED_ACTION
        }, receiver);
    }

    /**
     * LocalBroadcastManager.unregisterReceiver drops every filter registered for this receiver; a
     * null receiver is ignored.
     */
    public static void unregisterReciver(BroadcastReceiver receiver) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(WifiAssistApplication.mContext).unregisterReceiver(receiver);
        }
    }


}

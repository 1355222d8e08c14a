/*
 * Reacts to login broadcasts by re-sending them as local broadcasts and starting follow-up work. A
 * successful login triggers a data sync, session cleanup, a share request, an account sync and a
 * login event. A logout drops the cached user. A user-login notice drops the cached Wi-Fi group
 * data. Failure and cancel only forward the local broadcast.
 */
package com.taobao.wifi.business.aliuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.app.login.task.TaskRunner;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.sync.AccountDataSyncer;
import com.taobao.wifi.business.sync.LocalDataSyncer;
import com.taobao.wifi.business.sync.SessionCleaner;
import com.taobao.wifi.business.share.ShareBusiness;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class LoginBroadcastReceiver extends BroadcastReceiver {
    public LoginBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            TaoWifiSdkLog.d("DemoBroadcastReceiver", "Process=" + TaskRunner.getCurProcessName(context) + ", onReceive| action : " + action);
            // Enum valueOf throws IllegalArgumentException when the action names no LoginAction
            // constant, and NullPointerException when the action is null. An unrelated action
            // therefore fails here rather than reaching the default branch.
            LoginAction broadcastAction = LoginAction.valueOf(action);
            if(broadcastAction != null) {
                switch(broadcastAction) {
                    case NOTIFY_LOGIN_SUCCESS:
                        // The nick is read from SessionManager at receive time, so listeners get
                        // the name of the account that has just logged in.
                        LocalBroadcasts.notifyLoginSuccess(SessionManager.getInstance(context).getNick());
                        //登录成功，数据同步。
                        new LocalDataSyncer(context).sync();
                        new SessionCleaner(context).clean();
                        new ShareBusiness(context).request();
                        new AccountDataSyncer(context).sync();
                        EventTracker.tbsUserLogin();
                        break;
                    case NOTIFY_LOGIN_FAILED:
                        LocalBroadcasts.notifyLoginFailed();
                        break;
                    case NOTIFY_LOGIN_CANCEL:
                        LocalBroadcasts.notifyLoginCancel();
                        break;
                    case NOTIFY_LOGOUT:
                        LocalBroadcasts.notifyLogout();
                        // Logout clears the cached user after listeners are told, so anything
                        // reading the user while handling that broadcast may still see the old
                        // one.
                        WifiAssistApplication.setUser((User)null);
                        break;
                    case NOTIFY_USER_LOGIN:
                        // Only the cached group data is reset for this action; no local broadcast
                        // is sent.
                        WifiAssistApplication.setWifiGroupData((WifiGroupData)null);
                        break;
                    default:
                        break;
                }
            }

        }
    }
}

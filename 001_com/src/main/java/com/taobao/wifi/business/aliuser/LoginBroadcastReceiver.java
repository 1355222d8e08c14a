package com.taobao.wifi.business.aliuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.thread.LoginThreadHelper;
import com.taobao.wifi.app.AppLogger;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LoginBroadcasts;
import com.taobao.wifi.business.sync.AccountDataSyncer;
import com.taobao.wifi.business.sync.LocalDataSyncer;
import com.taobao.wifi.business.sync.SessionCleaner;
import com.taobao.wifi.business.sync.ShareBusiness;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.utils.log.DebugLog;

/**
 * Turns login library broadcasts into app notifications and cached-state updates.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {
    public LoginBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            DebugLog.d("DemoBroadcastReceiver", "Process=" + LoginThreadHelper.getCurProcessName(context) + ", onReceive| action : " + action);
            // The action must exactly match a LoginAction constant name. valueOf throws for any
            // other string.
            LoginAction broadcastAction = LoginAction.valueOf(action);
            if(broadcastAction != null) {
                switch(broadcastAction) {
                    case NOTIFY_LOGIN_SUCCESS:
                        // Listeners hear of the login first. The local sync, session cleanup,
                        // share request and account sync then start in this order, followed by the
                        // login log.
                        LoginBroadcasts.notifyLoginSuccess(Login.getNick());
                        //登录成功，数据同步。
                        new LocalDataSyncer(context).sync();
                        new SessionCleaner(context).clean();
                        new ShareBusiness(context).request();
                        new AccountDataSyncer(context).sync();
                        AppLogger.logLogin();
                        break;
                    case NOTIFY_LOGIN_FAILED:
                        LoginBroadcasts.notifyLoginFailed();
                        break;
                    case NOTIFY_LOGIN_CANCEL:
                        LoginBroadcasts.notifyLoginCancel();
                        break;
                    case NOTIFY_LOGOUT:
                        LoginBroadcasts.notifyLogout();
                        // Logout drops the cached user after listeners are told.
                        WifiAssistApplication.setUser((User)null);
                        break;
                    case NOTIFY_USER_LOGIN:
                        // A user login only clears the cached group data. No listener is notified.
                        WifiAssistApplication.setWifiGroupData((WifiGroupData)null);
                        break;
                    default:
                        break;
                }
            }

        }
    }
}

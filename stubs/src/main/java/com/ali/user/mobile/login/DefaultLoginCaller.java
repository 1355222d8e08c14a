package com.ali.user.mobile.login;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * Stand-in for the login SDK's login-result hook, written from the app's SsoLoginCaller, which
 * extends it and calls super.filterLogin/failLogin: the defaults tell the finish caller whether
 * the login succeeded (a null caller is allowed), and a finished sign-in is announced to the app
 * as a local NOTIFY_LOGIN_SUCCESS broadcast.
 */
public class DefaultLoginCaller {

    public void filterLogin(UnifyLoginRes result, AbsNotifyFinishCaller caller) {
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
                .sendBroadcast(new Intent("NOTIFY_LOGIN_SUCCESS"));
        if (caller != null) {
            caller.notifyFinish(true);
        }
    }

    public void failLogin(AbsNotifyFinishCaller caller) {
        if (caller != null) {
            caller.notifyFinish(false);
        }
    }

    public void cancelLogin(AbsNotifyFinishCaller caller) {
        if (caller != null) {
            caller.notifyFinish(false);
        }
    }
}

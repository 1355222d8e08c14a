package com.ali.user.mobile.common.api;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.login.DefaultLoginCaller;
import com.ali.user.mobile.ui.custom.config.LoginUIConfig;

/**
 * Stand-in for the login SDK's public entry, written from WifiAssistApplication, LoginManager and
 * LogoutBusiness. The sign-in service is not rebuilt: opening the login page sends the SDK's local
 * "page opened" broadcast (com.ali.user.sdk.login.OPEN) and nothing else; the registered
 * DefaultLoginCaller is kept for whoever completes a login (getLoginCaller).
 */
public class AliUserLogin {
    public static final String ACTION_OPEN = "com.ali.user.sdk.login.OPEN";

    /** Login page look; set by the app at start-up. */
    public static LoginUIConfig mUIConfig;

    private static DefaultLoginCaller loginCaller;

    /** Referer JSON passed to the login page (from a failed auto-login). */
    public String apiRefererJson;

    public static void registOnLoginCaller(Context context, DefaultLoginCaller caller) {
        loginCaller = caller;
    }

    public static DefaultLoginCaller getLoginCaller() {
        return loginCaller;
    }

    public void setupLogn(Context context) {
        openLoginPage(context);
    }

    public void openLoginPage(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent(ACTION_OPEN));
        }
    }
}

package com.ali.user.mobile.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.login.DefaultLoginCaller;
import com.ali.user.mobile.ui.custom.activity.LoginActivity;
import com.ali.user.mobile.ui.custom.config.LoginUIConfig;

/**
 * Stand-in for the login SDK's public entry, written from WifiAssistApplication, LoginManager and
 * LogoutBusiness. Opening the login page starts the SDK's LoginActivity, which shows the app's
 * login fragment (mUIConfig) and hands a finished login to the registered DefaultLoginCaller
 * (getLoginCaller); the page itself sends the "page opened" broadcast (com.ali.user.sdk.login.OPEN).
 */
public class AliUserLogin {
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
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

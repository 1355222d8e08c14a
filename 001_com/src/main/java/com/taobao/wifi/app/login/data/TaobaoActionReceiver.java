/*
 * Listens for login SDK broadcasts and logs each action; only the login-success action reads the
 * intent, logging its from_register flag without storing it, while cancel, open and init actions
 * take no step.
 */
package com.taobao.wifi.app.login.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class TaobaoActionReceiver extends BroadcastReceiver {
    public static final String TAG = "AliuserActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is dropped before its action is read.
        if (intent == null)
            return;

        String action = intent.getAction();
        Log.v("xxxxxxx", "onReceive| action : " + action);
        if (action.equals("com.ali.user.sdk.login.SUCCESS")) {
            boolean isFromRegist = intent.getBooleanExtra("from_register", false);
            Log.d("xxxxxxx", "isFromRegist: " + isFromRegist);
        } else if (action.equals("com.ali.user.sdk.login.CANCEL")) {

        } else if (action.equals("com.ali.user.sdk.login.OPEN")) {

        } else if (action.equals("com.ali.user.sdk.biz.inited.action")) {

        }
    }

}

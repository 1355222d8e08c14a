package org.android.agoo.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.android.agoo.intent.IntentUtil;

import java.util.UUID;

/**
 * Stand-in for the push SDK's registration base under the tree's TaobaoRegister, written from
 * TaobaoRegister (the members it inherits) and WifiAssistApplication (setAgooMode). The push
 * service is not rebuilt: registering stores the keys and a device token made on this device in
 * the push preferences and broadcasts the registration to the app's push receivers (which hand it
 * to the app's intent service); gateway calls through the push channel fail with
 * ER_PUSH_OFFLINE.
 */
public class BaseRegistrar {
    private static final String PREFS = "agoo_client";
    public static final String CODE_OFFLINE = "ER_PUSH_OFFLINE";

    protected BaseRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setAgooMode(Context context, Mode mode) {
        if (context != null && mode != null) {
            prefs(context).edit().putString("mode", mode.name()).commit();
        }
    }

    public static void setAgooGroup(Context context, String group) {
        prefs(context).edit().putString("group", group).commit();
    }

    public static void setUTVersion(Context context, UT ut) {
        prefs(context).edit().putString("ut", ut == null ? null : ut.name()).commit();
    }

    public static boolean isRegistered(Context context) {
        return context != null && !TextUtils.isEmpty(getRegistrationId(context));
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString("device_token", null);
    }

    protected static void baseRegister(Context context, String appKey, String appSecret, String ttid, boolean force) {
        String token = getRegistrationId(context);
        if (TextUtils.isEmpty(token) || force) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        prefs(context).edit().putString("app_key", appKey).putString("app_secret", appSecret)
                .putString("ttid", ttid).putString("device_token", token).commit();
        Intent intent = new Intent(IntentUtil.actionRegistration(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra(IntentUtil.EXTRA_REGISTRATION_ID, token);
        context.sendBroadcast(intent);
    }

    public static void unregister(Context context) {
        String token = getRegistrationId(context);
        prefs(context).edit().remove("device_token").commit();
        if (token != null) {
            Intent intent = new Intent(IntentUtil.actionUnregistered(context));
            intent.setPackage(context.getPackageName());
            intent.putExtra(IntentUtil.EXTRA_REGISTRATION_ID, token);
            context.sendBroadcast(intent);
        }
    }

    public static void sendAsynMtop(Context context, MtopProxyRequest request) {
        sendAsynMtop(context, request, null);
    }

    public static void sendAsynMtop(Context context, MtopProxyRequest request, MtopProxyResponseHandler handler) {
        if (handler != null) {
            handler.onFailure(CODE_OFFLINE, "push channel not available");
        }
    }

    public static String sendSynMtop(Context context, MtopProxyRequest request) {
        return null;
    }
}

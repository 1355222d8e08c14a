package org.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the push SDK's settings store, written from TaobaoRegister: the bound user token
 * and the daily notification window, in the push preferences.
 */
public final class Config {
    private static final String PREFS = "agoo_client";

    private Config() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setXToken(Context context, String token) {
        prefs(context).edit().putString("push_user_token", token).commit();
    }

    public static String getPushUserToken(Context context) {
        return prefs(context).getString("push_user_token", null);
    }

    public static void setAvailableTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        prefs(context).edit().putInt("start_time", startHour * 60 + startMin)
                .putInt("end_time", endHour * 60 + endMin).commit();
    }
}

package com.ali.user.mobile.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the login SDK's behaviour log, written from LoginFragment: written to the Android
 * log only.
 */
public final class MonitorUtil {
    private MonitorUtil() {
    }

    public static void writeLog(String action, String view, String account, Context context) {
        Log.d("MonitorUtil", action + " " + view);
    }
}

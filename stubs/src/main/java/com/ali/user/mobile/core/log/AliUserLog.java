package com.ali.user.mobile.core.log;

import android.util.Log;

/**
 * Stand-in for the login SDK's logger, written from LoginBusiness: writes to the Android log.
 */
public final class AliUserLog {
    private AliUserLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}

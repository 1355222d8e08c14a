package android.taobao.windvane.util;

import android.util.Log;

/**
 * Stand-in for the web container SDK's log helper, written from the tree's windvane files
 * (WVCookieManager, WVConfig, ZipAppsConfig): Android log behind a switch that
 * WindVaneSDK.openLog sets.
 */
public final class TaoLog {
    private static boolean logOn = false;

    private TaoLog() {
    }

    public static void setLogSwitcher(boolean on) {
        logOn = on;
    }

    public static boolean getLogStatus() {
        return logOn;
    }

    public static void v(String tag, String msg) {
        if (logOn) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (logOn) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logOn) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

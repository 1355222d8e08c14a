/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.common.util;

import android.util.Log;

/** SDK log: prints through android.util.Log when switched on ({@code Mtop.logSwitch}). */
public class TBSdkLog {
    private static volatile boolean printLog = false;

    public static void setPrintLog(boolean on) {
        printLog = on;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static void d(String tag, String msg) {
        if (printLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (printLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

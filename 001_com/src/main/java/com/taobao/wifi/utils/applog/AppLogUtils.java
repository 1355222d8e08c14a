/*
 * Appends timestamped entries to two user-preference logs, each switched on by a string resource
 * equal to "1". appendLog writes the raw text to the SDK debug log, keeps only its last 20000
 * characters, prefixes the current time, then appends it to the "appLogUpServer" value if
 * upLogToServer() and to the "appLog" value if showAppLogActivity(). getLog reads and cleanLog
 * empties only the "appLog" value.
 */
package com.taobao.wifi.utils.applog;

import android.text.TextUtils;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.DateUtils;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.util.Date;

public class AppLogUtils {

    public static final String TAG = AppLogUtils.class.getSimpleName();

    /**
     * Both flags are reread from resources on every call, so each appendLog performs two resource
     * lookups.
     */
    public static boolean showAppLogActivity() {
        return "1".equals(WifiAssistApplication.mContext.getString(R.string.showLogActivity));
    }

    public static boolean upLogToServer() {
        return "1".equals(WifiAssistApplication.mContext.getString(R.string.upLogToServer));
    }

    public static String getLog() {
        return UserPrefs.getUserPref("appLog", "");
    }

    public static void appendLog(String log, long ms) {
        appendLog(log + " 耗时：" + ms + "毫秒");
    }

    public static void appendLog(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        TaoWifiSdkLog.d(TAG, log);
        int len = log.length();
        // A 25000-character message keeps only substring(5000), its last 20000 characters.
        if (len > 20000) {
            log = log.substring(len - 20000);
        }
        String time = DateUtils.date2string(new Date(), "yyyy-MM-dd HH:mm:ss:SSS");
        log = time + " " + log;

        if (upLogToServer()) {
            String upVal = log;
            String userVal = UserPrefs.getUserPref("appLogUpServer", null);
            if (!TextUtils.isEmpty(userVal)) {
                upVal = userVal + "\n" + log;
            }
            UserPrefs.setUserPref("appLogUpServer", upVal);
        }

        if (showAppLogActivity()) {
            String oldVal = log;
            String userVal = UserPrefs.getUserPref("appLog", null);
            if (!TextUtils.isEmpty(userVal)) {
                int oldLen = userVal.length();
                // The stored text is trimmed before the new entry is joined, so the saved value
                // holds at most 20000 old characters plus one entry.
                if (oldLen > 20000) {
                    userVal = userVal.substring(oldLen - 20000);
                }
                oldVal = userVal + "\n" + log;
            }
            UserPrefs.setUserPref("appLog", oldVal);
        }
    }

    public static void cleanLog() {
        UserPrefs.setUserPref("appLog", "");
    }
}

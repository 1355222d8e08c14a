package android.taobao.windvane.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the web container SDK's phone info helper, written from WifiAssistApplication:
 * reads IMEI and IMSI from the telephony service, "" when not allowed or absent.
 */
public final class PhoneInfo {
    private PhoneInfo() {
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}

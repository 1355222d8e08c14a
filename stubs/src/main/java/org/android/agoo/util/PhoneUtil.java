package org.android.agoo.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the push SDK's phone helper, written from the tree's org.android.agoo.net
 * ConnectManager: the IMSI, null when absent or not allowed.
 */
public final class PhoneUtil {
    private PhoneUtil() {
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (Throwable e) {
            return null;
        }
    }
}

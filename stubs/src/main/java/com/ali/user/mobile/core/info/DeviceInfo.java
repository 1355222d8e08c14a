package com.ali.user.mobile.core.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;

/**
 * Stand-in for the login SDK's device info, written from SsoRequestParams: IMEI and IMSI from the
 * telephony service of the provider's context, "" when absent or not allowed.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    private static TelephonyManager telephony() {
        Context context = DataProviderFactory.getApplicationContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei() {
        try {
            String id = telephony() == null ? null : telephony().getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getImsi() {
        try {
            String id = telephony() == null ? null : telephony().getSubscriberId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}

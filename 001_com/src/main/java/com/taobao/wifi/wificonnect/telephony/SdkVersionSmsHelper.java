/*
 * Supplies telephony and SMS handles, with the SMS source chosen by platform level.
 * getPhoneService asks getSystemService for "phone". getTelephonyStub wraps the "phone" binder
 * with ITelephony$Stub.asInterface. getSmsStub picks between the reflective MSimSmsManager and the
 * public SmsManager by Build.VERSION.SDK_INT. getSubscriberIdForSlot and getLine1Number pass
 * subscription to the int-taking getSubscriberId and getLine1Number. getLine1Number takes its
 * target from getPhoneService first. Each method logs any Throwable under TAG and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.Build;
import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class SdkVersionSmsHelper extends BaseTelephonyAccessor {
    public static final String TAG = SdkVersionSmsHelper.class.getName();

    @Override
    protected final Object getPhoneService(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object phoneService;
        try {
            // Requests the "phone" service regardless of subscription.
            phoneService = getSystemService("phone");
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", throwable);
            phoneService = null;
        }
        return phoneService;
    }

    @Override
    protected final Object getTelephonyStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object iTelephony;
        try {
            // The "phone" binder is looked up for every subscription and turned into an ITelephony
            // proxy; a failure in either step yields null.
            Object phone = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{"phone"});
            iTelephony = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", throwable);
            iTelephony = null;
        }
        return iTelephony;
    }

    @Override
    protected final Object getSmsStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object sdk16OrLower =  null;
        try {
            // API level 14 and above goes only to MSimSmsManager; if that reflective call throws,
            // the result stays null and SmsManager is not tried. Below 14, the public
            // SmsManager.getDefault() is used. For example, SDK_INT 13 returns SmsManager and
            // SDK_INT 19 returns MSimSmsManager or null.
            if (Build.VERSION.SDK_INT >= 14) {
                sdk16OrLower = ReflectionUtils.invoke("android.telephony.MSimSmsManager", "getDefault", null, null);
            } else {
                sdk16OrLower = SmsManager.getDefault();
            }
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", throwable);
        }
        return sdk16OrLower;
    }

    @Override
    protected final String getSubscriberIdForSlot(Object telephonyService, int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String subscribeId;
        try {
            int slot = subscription;
            // Subscription is handed over as the slot index. A result that is not a String fails
            // the cast and returns null through the catch.
            subscribeId = (String) ReflectionUtils.invoke(telephonyService, "getSubscriberId",
                    new Class[]{int.class}, new Object[]{slot});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            subscribeId = null;
        }
        return subscribeId;
    }

    @Override
    public final String getLine1Number(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String line1;
        try {

            int slot = subscription;
            // Resolves a fresh telephony object each time, then reflectively asks it for the
            // number of the slot given by subscription.
            Object telephonyService = getPhoneService(subscription);
            line1 = (String) ReflectionUtils.invoke(telephonyService,"getLine1Number", new Class[]{int.class},new Object[]{slot});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
            line1 = null;
        }
        return line1;
    }
}

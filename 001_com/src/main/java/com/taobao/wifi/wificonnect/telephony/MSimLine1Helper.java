/*
 * Provides multi-SIM telephony handles by reflecting on MSim classes. getPhoneService and
 * getSmsStub return MSimTelephonyManager.getDefault() and MSimSmsManager.getDefault().
 * getTelephonyStub turns the "phone_msim" binder into an ITelephonyMSim proxy. getLine1Number
 * takes its target from getPhoneService, while getSubscriberIdForSlot uses the object passed in.
 * Both hand subscription to the int-taking getLine1Number and getSubscriberId. Every method
 * catches any Throwable, logs it under TAG and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimLine1Helper extends BaseTelephonyAccessor {
    public static final String TAG = MSimLine1Helper.class.getName();

    @Override
    protected final Object getPhoneService(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        // Initialised to null because the catch only logs, so a thrown lookup still returns null.
        Object phoneService = null;
        try {
            phoneService = ReflectionUtils.invoke("android.telephony.MSimTelephonyManager", "getDefault", null, null);
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", throwable);
        }
        return phoneService;
    }

    /**
     * The same "phone_msim" binder is used for every subscription; ServiceManager lookup and
     * asInterface conversion share one try, so a failure in either gives null.
     */
    @Override
    protected final Object getTelephonyStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object iTepephonyMSim;
        try {
            Object phone_msim = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{"phone_msim"});
            iTepephonyMSim = ReflectionUtils.invoke("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone_msim});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", throwable);
            iTepephonyMSim = null;
        }
        return iTepephonyMSim;
    }

    /**
     * Calls the static MSimSmsManager.getDefault() with no slot argument, so every subscription
     * receives the same call; a throw yields null.
     */
    @Override
    protected final Object getSmsStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object mMSimSmsManager = null;
        try {
            mMSimSmsManager = ReflectionUtils.invoke("android.telephony.MSimSmsManager", "getDefault", null,null);
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", throwable);
        }
        return mMSimSmsManager;
    }

    @Override
    public final String getLine1Number(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String line1;
        try {

            int slot = subscription;
            // Obtains a fresh telephony object on each call rather than accepting one, then passes
            // subscription as the slot to getLine1Number(int).
            Object telephonyService = getPhoneService(subscription);
            line1 = (String) ReflectionUtils.invoke(telephonyService,"getLine1Number", new Class[]{int.class},new Object[]{slot});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
            line1 = null;
        }
        return line1;
    }

    @Override
    protected final String getSubscriberIdForSlot(Object telephonyService, int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String subscribeId;
        try {
            int slot = subscription;
            // Subscription goes through as the slot index, for example 1 for the slot with index
            // 1. A non-String result fails the cast and ends as null through the catch.
            subscribeId = (String) ReflectionUtils.invoke(telephonyService, "getSubscriberId",
                    new Class[]{int.class}, new Object[]{slot});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            subscribeId = null;
        }
        return subscribeId;
    }
}

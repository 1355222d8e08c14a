/*
 * Returns single-service telephony and SMS handles. getPhoneService asks the inherited
 * getSystemService for "phone". getTelephonyStub and getSmsStub fetch the "phone" and "isms"
 * binders from ServiceManager and convert them with ITelephony$Stub.asInterface and
 * ISms$Stub.asInterface, all by reflection. None of these three reads subscription.
 * getSubscriberIdForSlot and getLine1Number reflectively call the int-taking getSubscriberId and
 * getLine1Number with subscription as the slot. getLine1Number first takes its target from
 * getPhoneService. Any Throwable is logged under TAG and turns into a null result.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class PhoneServiceHelper extends BaseTelephonyAccessor {
    public static final String TAG = PhoneServiceHelper.class.getName();

    @Override
    protected final Object getPhoneService(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object mMSimTelephonyManager;
        try {
            // The same "phone" service name is requested for every subscription.
            mMSimTelephonyManager = getSystemService("phone");
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", throwable);
            mMSimTelephonyManager = null;
        }
        return mMSimTelephonyManager;
    }
    @Override
    protected final Object getTelephonyStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object iTepephonyMSim;
        try {
            // Looks up the plain "phone" binder for every subscription; a failure here or in the
            // asInterface conversion returns null.
            Object phone_msim = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{"phone"});
            iTepephonyMSim = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone_msim});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", throwable);
            iTepephonyMSim = null;
        }
        return iTepephonyMSim;
    }
    @Override
    protected final Object getSmsStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object mSms;
        try {
            // Fetches the "isms" binder and wraps it as an ISms proxy rather than returning an
            // SmsManager, so callers receive the raw binder interface.
            Object phone_msim = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{"isms"});
            mSms = ReflectionUtils.invoke("com.android.internal.telephony.ISms$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone_msim});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", throwable);
            mSms = null;
        }
        return mSms;
    }

    @Override
    public final String getLine1Number(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String line1;
        try {

            int slot = subscription;
            // Gets its target from getPhoneService on each call, then passes subscription as the
            // slot to the reflective getLine1Number(int).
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
            // Subscription is passed through as the slot index, for example 0 for the first slot
            // index. A missing getSubscriberId(int) or a non-String result is caught and returns
            // null.
            subscribeId = (String) ReflectionUtils.invoke(telephonyService, "getSubscriberId",
                    new Class[]{int.class}, new Object[]{slot});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            subscribeId = null;
        }
        return subscribeId;
    }
}

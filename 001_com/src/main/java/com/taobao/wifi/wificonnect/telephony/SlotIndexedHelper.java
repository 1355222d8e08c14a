/*
 * Maps subscription 0 and 1 to separately named services. The telephony manager and ITelephony
 * binder use "phone1" or "phone2", and the ISms binder uses "isms" or "isms2". getPhoneService
 * gets its object from getSystemService, and the two stubs come from a reflective
 * ServiceManager.getService followed by Stub.asInterface. getSubscriberIdForSlot and
 * getLine1Number cast getPhoneService's result to TelephonyManager and call its public no-argument
 * methods, so the slot is chosen only by which service name was looked up. Any failure is logged
 * under TAG and yields null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class SlotIndexedHelper extends BaseTelephonyAccessor {
    public static final String TAG = SlotIndexedHelper.class.getName();

    @Override
    protected final Object getPhoneService(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        // Subscription 1 maps to "phone2"; every other value, such as 0, -1 or 2, ends on
        // "phone1".
        String service = "phone1";
        if (subscription == 0) {
            service = "phone1";
        } else if (subscription == 1) {
            service = "phone2";
        }
        Object phoneService;
        try {
            phoneService = getSystemService(service);
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", throwable);
            phoneService = null;
        }
        return phoneService;
    }

    @Override
    protected final Object getTelephonyStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the same mapping as getPhoneService, for example 1 to "phone2" and 3 to "phone1",
        // so the binder matches the manager for the same subscription.
        String service = "phone1";
        if (subscription == 0) {
            service = "phone1";
        } else if (subscription == 1) {
            service = "phone2";
        }
        Object iTepephonyMSim;
        try {
            Object phone = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{service});
            iTepephonyMSim = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", throwable);
            iTepephonyMSim = null;
        }
        return iTepephonyMSim;
    }

    @Override
    protected final Object getSmsStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        // SMS uses its own names: 1 selects "isms2", and 0 or any other value keeps "isms".
        String service = "isms";
        if (subscription == 0) {
            service = "isms";
        } else if (subscription == 1) {
            service = "isms2";
        }
        Object mSms;
        try {
            Object phone=ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new  Class[]{String.class},new Object[]{service});
            // Returns the ISms proxy for the chosen binder; a failed lookup or conversion is
            // caught and gives null.
            mSms = ReflectionUtils.invoke("com.android.internal.telephony.ISms$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", throwable);
            mSms = null;
        }
        return mSms;
    }

    @Override
    protected final String getSubscriberIdForSlot(Object telephonyService, int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String subscribeId;
        try {
            // Re-resolves the manager for this subscription. A null result makes the next line
            // throw NullPointerException, and a result of another type throws ClassCastException;
            // both are caught and give null.
            TelephonyManager telephonyManager = (TelephonyManager) getPhoneService(subscription);
            subscribeId = telephonyManager.getSubscriberId();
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
            // Follows the same path as getSubscriberIdForSlot: the per-slot TelephonyManager's
            // no-argument getLine1Number returns that slot's number, and a null or wrong-typed
            // manager ends in the catch.
            TelephonyManager telephonyManager = (TelephonyManager) getPhoneService(subscription);
            line1 = telephonyManager.getLine1Number();
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
            line1 = null;
        }
        return line1;
    }
}

/*
 * Reads SIM data through the single telephony manager returned by TelephonyManager.getDefault(),
 * reached by reflection, and passes the slot index to its int overloads.
 * BaseTelephonyAccessor.init runs it for slots 0 and 1. init returns null when the default manager
 * or the "isms" stub cannot be obtained. Both slots share the same manager and stub objects.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Telephony reader.
 */
public class SingleSimTelephonyAccessor extends BaseTelephonyAccessor {
    public static final String TAG = SingleSimTelephonyAccessor.class.getName();

    /**
     * getDefault is invoked with no arguments, so the index has no effect. A failure is logged and
     * null returned, which makes init return null.
     */
    @Override
    protected final Object getPhoneService(int index) {Exist.b(Exist.a() ? 1 : 0);
        Object geminiPhone = null;
        try {
            geminiPhone = ReflectionUtils.invoke("android.telephony.TelephonyManager", "getDefault", null, null);
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
        }

        return geminiPhone;
    }

    /**
     * Wraps the "phone" binder with ITelephony.Stub.asInterface for any index; init discards it.
     */
    @Override
    protected final Object getTelephonyStub(int index) {Exist.b(Exist.a() ? 1 : 0);
        Object phone = null;

        try {
            Object service = ReflectionUtils.invoke("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone"});
            phone = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[]{IBinder.class}, new Object[]{service});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
        }

        return phone;
    }

    /**
     * Always wraps the "isms" binder with ISms.Stub.asInterface, so both of init's SMS checks see
     * the same outcome.
     */
    @Override
    protected final Object getSmsStub(int index) {Exist.b(Exist.a() ? 1 : 0);
        Object smsm = null;
        try {
            Object service = ReflectionUtils.invoke("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"isms"});

            smsm = ReflectionUtils.invoke("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[]{IBinder.class}, new Object[]{service});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
        }

        return smsm;
    }

    /**
     * Calls getSubscriberId(int) with the raw slot index on the object from getPhoneService. A
     * Throwable gives null, which keeps ready false.
     */
    @Override
    protected final String getSubscriberIdForSlot(Object geminiPhone, int index) {Exist.b(Exist.a() ? 1 : 0);
        String subscriberId = null;
        try {
            subscriberId = (String) ReflectionUtils.invoke(geminiPhone, "getSubscriberId", new Class[]{int.class}, new Object[]{index});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
        }

        return subscriberId;
    }

    /**
     * Fetches the default manager again and calls getLine1Number(int) with the index; null on any
     * failure.
     */
    @Override
    public final String getLine1Number(int index) {Exist.b(Exist.a() ? 1 : 0);
        String lineNumber = null;
        try {
            lineNumber = (String) ReflectionUtils.invoke(getPhoneService(index), "getLine1Number", new Class[]{int.class}, new Object[]{index});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
        }

        return lineNumber;
    }
}

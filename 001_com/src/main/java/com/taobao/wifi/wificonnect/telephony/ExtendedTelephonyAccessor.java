/*
 * Reads SIM data for two slots on devices that reach the second slot through the "isms2" binder or
 * the integer index 2 instead of 1. BaseTelephonyAccessor.init drives it, calling getPhoneService,
 * getSubscriberIdForSlot, getTelephonyStub, getLine1Number and getSmsStub for slots 0 and 1 in
 * that order. getPhoneService is not overridden, so both slots share the context's "phone" system
 * service, and init returns null only when that service or an SMS stub comes back null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * Telephony reader.
 */
public class ExtendedTelephonyAccessor extends BaseTelephonyAccessor {
    public static final String TAG = ExtendedTelephonyAccessor.class.getName();
    private String slotOneValue = "1";
    private String slotTwoValue = "2";

    /**
     * Chooses the SMS binder name from the slot, 0 giving "isms" and 1 giving "isms2", and wraps
     * it with ISms.Stub.asInterface. Any Throwable is logged and null returned, which makes init
     * return null.
     */
    @Override
    protected final Object getSmsStub(int index) {Exist.b(Exist.a() ? 1 : 0);
        Object sms = null;
        String smsString = null;
        if (index == 1) {
            smsString = "isms2";
        } else if (index == 0) {
            smsString = "isms";
        }

        try {
            Object service = ReflectionUtils.invoke("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{smsString});

            sms = ReflectionUtils.invoke("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[]{IBinder.class}, new Object[]{service});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
        }

        return sms;
    }

    /**
     * Slot 0 wraps the standard "phone" binder with ITelephony.Stub.asInterface. Slot 1 takes the
     * extension object straight from the phone system service. Any other index, or a Throwable,
     * gives null, and init discards the result anyway.
     */
    @Override
    protected final Object getTelephonyStub(int index) {Exist.b(Exist.a() ? 1 : 0);
        Object phone = null;
        if (index == 0) {
            try {
                Object sIPhone = ReflectionUtils.invoke("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone"});

                phone = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[]{IBinder.class}, new Object[]{sIPhone});
            } catch (Throwable e) {
                TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
            }
        } else if (index == 1) {
            try {
                // The second slot is reached through the vendor extension with index 2
                Object service = ReflectionUtils.invoke(getSystemService("phone"), "getITelephonyExtend", new Class[]{int.class}, new Object[]{2});
                phone = service;
            } catch (Throwable e) {
                TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
            }
        }

        return phone;
    }

    /**
     * The phone argument is ignored. Slots -1 and 0 read the default subscriber ID; slot 1 passes
     * 2 to the int overload, matching getTelephonyStub's numbering. Other indices or a failed call
     * give null, which keeps ready false.
     */
    @Override
    protected final String getSubscriberIdForSlot(Object phone, int index) {Exist.b(Exist.a() ? 1 : 0);
        String subscriberId = null;
        if (index == -1 || index == 0) {
            subscriberId = ((TelephonyManager) getSystemService("phone")).getSubscriberId();
        } else if (index == 1) {
            try {
                subscriberId = (String) ReflectionUtils.invoke((TelephonyManager) getSystemService("phone"), "getSubscriberId", new Class[]{int.class}, new Object[]{2});
            } catch (Throwable e) {
                TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            }
        }

        return subscriberId;
    }
}

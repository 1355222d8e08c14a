package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

/**
 * 根据系统来获取对应的sim卡信息
 */
public class BaseTelephonyAccessor implements SupportChecker {
    public static final String TAG = BaseTelephonyAccessor.class.getName();
    /**
     * Context for obtaining system services.
     */
    protected Context context;
    /**
     * SIM status. True if ready.
     */
    protected boolean ready;
    /**
     * Subscriber ID of slot one.
     */
    protected String subscriberIdSlotOne;
    /**
     * Subscriber ID of slot two.
     */
    protected String subscriberIdSlotTwo;

    /**
     * Saves {@link #context} instance and initializes subscriberId and ready
     * status fields.
     *
     * @param context
     * @return null if the phone or SMS services are unavailable
     */
    public SupportChecker init(Context context) {Exist.b(Exist.a() ? 1 : 0);
        // This must come first: getSystemService returns null until the context is set, and the
        // lookups below depend on it.
        this.context = context;
        Object geminiPhone1 = getPhoneService(0);
        Object geminiPhone2 = getPhoneService(1);
        // The phone services are fetched before this step because they are the inputs to the
        // subscriber ID lookups.
        subscriberIdSlotOne = getSubscriberIdForSlot(geminiPhone1, 0);
        subscriberIdSlotTwo = getSubscriberIdForSlot(geminiPhone2, 1);
        // The telephony stubs and line numbers fetched next do not affect the result. Only the
        // phone services, SMS stubs and subscriber IDs decide it.
        @SuppressWarnings("unused")
		Object phone1 = getTelephonyStub(0);
        @SuppressWarnings("unused")
		Object phone2 = getTelephonyStub(1);
        String line1 = getLine1Number(0);
        String line2 = getLine1Number(1);
		Object sms1 = getSmsStub(0);
		Object sms2 = getSmsStub(1);

        // All four handles must be non-null, or init returns null. ready additionally needs both
        // subscriber IDs to be non-null. Example: every handle is present but slot two's ID is
        // null, so this is returned with ready false.
        if (geminiPhone1 != null && geminiPhone2 != null && sms1 != null && sms2 != null) {
            if (subscriberIdSlotOne != null && subscriberIdSlotTwo != null) {
                ready = true;
            }
        } else {
            return null;
        }

        return this;
    }

    /**
     * @return Whether a subscriber ID is available for either slot
     */
    @Override
    public final boolean isSupported() {Exist.b(Exist.a() ? 1 : 0);
    	// This is based on the subscriber IDs alone, not on ready, and an empty ID counts as
    	// missing. Example: slot one "" and slot two set gives true.
    	return !TextUtils.isEmpty(subscriberIdSlotOne) || !TextUtils.isEmpty(subscriberIdSlotTwo);
    }

    /**
     * @param slot
     * @return {@link com.android.internal.telephony.ITelephony.Stub
     * ITelephony.Stub} object for the given slot
     */
    protected Object getTelephonyStub(int slot) {Exist.b(Exist.a() ? 1 : 0);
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
     * @param geminiPhone
     * @param slot
     * @return Subscriber ID for the given slot
     */
    protected String getSubscriberIdForSlot(Object geminiPhone, int slot) {Exist.b(Exist.a() ? 1 : 0);
        String subscriberId = null;
        // Slot -1 is treated like slot 0. This direct return bypasses the catch below, so any
        // exception from getSubscriberId propagates. Any slot other than -1, 0 or 1 yields null.
        if (slot == -1 || slot == 0) {
            return ((TelephonyManager) getSystemService("phone")).getSubscriberId();
        } else if (slot == 1) {
            TelephonyManager manager = (TelephonyManager) getSystemService("phone");
            try {
                // The slot is passed unchanged (1), whereas the extended subclass passes 2 for the
                // same slot.
                subscriberId = (String) ReflectionUtils.invoke(manager, "getSubscriberId", new Class[]{int.class}, new Object[]{slot});
            } catch (Throwable e) {
                TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            }
        }

        return subscriberId;
    }

    /**
     * Thin wrapper around {@link Context#getSystemService(String)}
     *
     * @param name
     * @return the handle to the system-level service
     */
    protected final Object getSystemService(String name) {Exist.b(Exist.a() ? 1 : 0);
        // The result stays null until init sets the context. Callers that cast and dereference it
        // will then throw NullPointerException.
        if (context == null) {
            return null;
        }
        return context.getSystemService(name);
    }

    /**
     * @param slot
     * @return phone service object for the given slot
     */
    protected Object getPhoneService(int slot) {Exist.b(Exist.a() ? 1 : 0);
        // The slot is ignored, so both slots get the same TelephonyManager and the init null check
        // passes for both or for neither.
        return getSystemService("phone");
    }

    /**
     * @param slot
     * @return {@link com.android.internal.telephony.ISms.Stub ISms.Stub}
     * object for the given slot
     */
    protected Object getSmsStub(int slot) {Exist.b(Exist.a() ? 1 : 0);
        Object sms = null;

        try {
            // The slot is ignored, so both SMS handles come from the same "isms" service.
            Object service = ReflectionUtils.invoke("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"isms"});
            sms = ReflectionUtils.invoke("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[]{IBinder.class}, new Object[]{service});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
        }

        return sms;
    }

    /**
     * @param slot
     * @return Phone number for the given slot
     */
    public String getLine1Number(int slot) {Exist.b(Exist.a() ? 1 : 0);
        TelephonyManager tm = (TelephonyManager) getSystemService("phone");
        // The slot is ignored. Nothing here is caught, so any exception thrown here propagates out
        // of init.
        return tm.getLine1Number();
    }
}

/*
 * Reads dual-SIM subscriber id and line number through one multi-SIM manager found by reflection,
 * which takes the slot as a method argument. The telephony stub comes from the "phone_msim" binder
 * and the SMS manager from MSimSmsManager.getDefault, so neither depends on the slot passed in.
 * Every lookup catches Throwable, logs it and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * 通过MSimSmsManager.getDefault和MSimTelephonyManager.getDefault直接获取对象
 * 
 */
public class MSimDirectTelephonyReader extends BaseTelephonyAccessor {

    public static final String logTag = MSimDirectTelephonyReader.class.getName();

    /**
     * slotId is not used: the same "phone_msim" binder, wrapped by
     * ITelephonyMSim.Stub.asInterface, serves both slots.
     */
    @Override
    protected final Object getTelephonyStub(int slotId) {
        Object t = null;
        try {
            Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService",
                    new Class[] { String.class }, new Object[] { android.content.Context.TELEPHONY_SERVICE + "_msim" });
            t = ReflectionUtils.invokeMethod("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface",
                    new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });
        } catch (Throwable e) {
            TaoWifiSdkLog.e(logTag, "getITelephonyMSim error", e);
        }
        return t;
    }

    /**
     * Calls the static no-argument getDefault, so one SMS manager covers every slot.
     */
    @Override
    protected final Object getSmsStub(int slotId) {
        Object sms = null;
        try {
            sms = ReflectionUtils.invokeMethod("android.telephony.MSimSmsManager", "getDefault", null, null);
        } catch (Throwable e) {
            TaoWifiSdkLog.e(logTag, "getmMSimSmsManager error", e);
        }
        return sms;
    }

    /**
     * The vendor manager is returned as is, without a cast to TelephonyManager, so a vendor class
     * that does not extend it is still usable. If the lookup fails, null is returned.
     */
    @Override
    protected final Object getPhoneService(int slotId) {
        Object tm_sim = null;
        try {
            tm_sim = ReflectionUtils.invokeMethod("android.telephony.MSimTelephonyManager",
                    "getDefault", null, null);
        } catch (Throwable e) {
            TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
        }
        return tm_sim;
    }

    /**
     * Calls getSubscriberId(int) reflectively on the given manager, so the slot argument selects
     * the SIM. Any reflection failure is logged and yields null.
     */
    @Override
    protected final String getSubscriberIdForSlot(Object phoneService, int slotId) {
        String sub = null;
        try {
            sub = (String) ReflectionUtils.invokeMethod(phoneService, "getSubscriberId", new Class[] { int.class },
                    new Object[] { slotId });
        } catch (Throwable e) {
            TaoWifiSdkLog.e(logTag, "getSubscriberId error", e);
        }
        return sub;
    }

    /**
     * Fetches the manager again on each call and passes slotId to getLine1Number(int); a failure
     * yields null.
     */
    @Override
    public final String getLine1Number(int slotId) {
        String number = null;
        try {
            number = (String) ReflectionUtils.invokeMethod(getPhoneService(slotId), "getLine1Number",
                    new Class[] { int.class }, new Object[] { slotId });
        } catch (Throwable e) {
            TaoWifiSdkLog.e(logTag, "getLine1NumberGemini error", e);
        }
        return number;
    }
}

/*
 * Reads per-SIM telephony data through the standard TelephonyManager and the 'phone' and 'isms'
 * binder services, as one BaseTelephonyAccessor strategy. Each method catches any Throwable, logs
 * it through TaoWifiSdkLog and returns null, so a missing hidden API gives the caller null rather
 * than an exception. getLine1Number and getSubscriberIdForSlot both go through getPhoneService,
 * which returns the same manager whatever the simId, so only the stub lookups pick a service by
 * slot.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/*
 * TelephonyManager via getDefault / get2ndTm, 'phone' and 'phone2' service
 * names for the telephony stub, 'isms' and 'isms2' for the sms stub.
 */
public class DefaultTelephonyInfo extends BaseTelephonyAccessor {


    public static final String TAG = DefaultTelephonyInfo.class.getName();

    public DefaultTelephonyInfo() {
        super();
    }

    @Override
    protected final Object getPhoneService(int simId) {
        // simId is not used: the manager comes from getDefault, or from get2ndTm if that first
        // call throws.
        Object telephonyManager = null;
        try {
            telephonyManager = ReflectionUtils.invoke(
                    "android.telephony.TelephonyManager", "getDefault", null,
                    null);
        } catch (Throwable e1) {
            try {
                telephonyManager = ReflectionUtils.invoke(
                        "android.telephony.TelephonyManager", "get2ndTm", null,
                        null);
            } catch (Throwable e2) {
                // Only when both lookups throw is the first failure logged, and null is returned.
                TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e1);

            }
        }
        return telephonyManager;
    }

    @Override
    protected final Object getTelephonyStub(int simId) {
        Object telephonyStub = null;
        // Only simId 1 maps to 'phone2'; 0, 2 and negative ids all use 'phone'.
        final String serviceName = (simId == 1 ? "phone2" : "phone");
        try {
            final Object binder = ReflectionUtils.invoke(
                    "android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{serviceName});

            // asInterface wraps the binder from ServiceManager in an ITelephony proxy; if either
            // step throws, the stub stays null.
            telephonyStub = ReflectionUtils.invoke(
                    "com.android.internal.telephony.ITelephony$Stub",
                    "asInterface", new Class[]{IBinder.class},
                    new Object[]{binder});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
        }
        return telephonyStub;
    }

    @Override
    protected final Object getSmsStub(int simId) {
        Object smsStub = null;
        // Unlike the telephony stub, any positive id picks 'isms2', so simId 2 gets 'isms2' here
        // but 'phone' there.
        final String serviceName = (simId > 0 ? "isms2" : "isms");
        try {
            final Object binder = ReflectionUtils.invoke(
                    "android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{serviceName});
            smsStub = ReflectionUtils.invoke(
                    "com.android.internal.telephony.ISms$Stub",
                    "asInterface", new Class[]{IBinder.class},
                    new Object[]{binder});
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
        }
        return smsStub;
    }

    @Override
    public final String getLine1Number(int simId) {
        String result = null;
        try {
            // If the service is null or is not a TelephonyManager, this line throws, the catch
            // logs it and null is returned.
            result = ((TelephonyManager) getPhoneService(simId))
                    .getLine1Number();
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
        }
        return result;
    }

    @Override
    protected final String getSubscriberIdForSlot(Object inst, int simID) {
        String result = null;
        try {
            // inst and simID are ignored; the manager is fetched again and the no-argument
            // getSubscriberId is called, so the result does not depend on the slot.
            result = ((TelephonyManager) getPhoneService(simID))
                    .getSubscriberId();
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
        }
        return result;
    }

}

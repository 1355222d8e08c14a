/*
 * Reaches telephony and SMS handles for numbered SIM slots through reflection. getPhoneService and
 * getSmsStub call the static getDefault(int) of TelephonyManager and SmsManager. getTelephonyStub
 * looks up a slot-named phone binder in ServiceManager and wraps it with
 * ITelephony$Stub.asInterface. getSubscriberIdForSlot reads the ID from whatever telephony object
 * it is given. Each method catches any Throwable, logs it under TAG and returns null rather than
 * letting the error escape.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class DualSimTelephonyHelper extends BaseTelephonyAccessor {
    public static final String TAG = DualSimTelephonyHelper.class.getName();

    @Override
    protected final Object getPhoneService(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        Object phoneService;
        try {
            // Passes the constant 0 as the getDefault argument, so every subscription value
            // produces the same call.
            phoneService = ReflectionUtils.invoke("android.telephony.TelephonyManager", "getDefault",
                    new Class[]{int.class}, new Object[]{0});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", throwable);
            phoneService = null;
        }
        return phoneService;
    }

    @Override
    protected final Object getTelephonyStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String phoneName = "phone0";
        // Only subscription 1 selects "phone1"; 0 and any other value, negative ones included,
        // keep "phone0".
        if (subscription == 1) {
            phoneName = "phone1";
        }
        Object iTepephonyMSim;
        try {
            // A Throwable from either the binder lookup or the asInterface conversion lands in the
            // catch below.
            Object phone0 = ReflectionUtils.invoke("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{phoneName});
            iTepephonyMSim = ReflectionUtils.invoke("com.android.internal.telephony.ITelephony$Stub", "asInterface",
                    new Class[]{IBinder.class}, new Object[]{phone0});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", throwable);
            iTepephonyMSim = null;
        }
        return iTepephonyMSim;
    }

    @Override
    protected final Object getSmsStub(int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        SmsManager smsManager;
        try {
            // The cast sits inside the try, so a result that is not an SmsManager throws
            // ClassCastException and also ends as null.
            smsManager = (SmsManager) ReflectionUtils.invoke("android.telephony.SmsManager", "getDefault",
                    new Class[]{int.class}, new Object[]{0});
        } catch (Throwable throwable) {
            TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", throwable);
            smsManager = null;
        }
        return smsManager;
    }

    @Override
    protected final String getSubscriberIdForSlot(Object telephonyService, int subscription) {
        Exist.b(Exist.a() ? 1 : 0);
        String subscribeId;
        try {
            // Calls the no-argument getSubscriberId on the passed object, so the returned ID
            // depends only on which object the caller supplies.
            subscribeId = (String) ReflectionUtils.invoke(telephonyService, "getSubscriberId", null, null);
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
            subscribeId = null;
        }
        return subscribeId;
    }
}

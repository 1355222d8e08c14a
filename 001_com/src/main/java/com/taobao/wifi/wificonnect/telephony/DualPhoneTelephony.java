/*
 * Resolves per-SIM telephony and SMS handles on devices that register the second SIM under
 * separate service names ending in "2", picking the name from the slot index. Handles are returned
 * as plain Object because the ITelephony and ISms stubs reached through android.os.ServiceManager
 * are hidden platform types resolved by reflection. getLine1Number first obtains the slot's phone
 * service and then calls its no-argument getLine1Number, so the slot is chosen by which service is
 * asked, not by an argument. Every method catches any Throwable, logs it under CLASS_NAME and
 * returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class DualPhoneTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = DualPhoneTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Object object = null;
		try {
			String serviceName;
			// Zero and negative slots map to "phone"; every positive slot, for example 1 or 2,
			// maps to "phone2".
			if (slotId <= 0) {
				serviceName = "phone";
			} else {
				serviceName = "phone2";
			}

			object = getSystemService(serviceName);
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getMSimTelephonyManager error", throwable);
		}

		return object;
	}

	@Override
	protected final Object getTelephonyStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String serviceName;
        // Here only slot 1 maps to "phone2"; slot 2 falls through to "phone", whereas
        // getPhoneService gives it "phone2".
        if (slotId == 1) {
        	serviceName = "phone2";
        } else {
        	serviceName = "phone";
        }

        Object object = null;
        try {
        	// Looks up the raw binder by name, then wraps it with the generated Stub.asInterface
        	// to obtain a callable ITelephony proxy.
        	Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {serviceName});
            object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
        } catch (Throwable throwable) {
        	TaoWifiSdkLog.e(CLASS_NAME, "getITelephonyMSim error", throwable);
        }

		return object;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String serviceName;
		// Same rule as getPhoneService: any positive slot selects "isms2", zero or below selects
		// "isms".
		if (slotId > 0) {
			serviceName = "isms2";
		} else {
			serviceName = "isms";
		}

		Object object = null;
		try {
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {serviceName});
			object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
		} catch (Throwable e) {
			TaoWifiSdkLog.e(CLASS_NAME, "getmMSimSmsManager error", e);
		}

		return object;
	}

	@Override
	public final String getLine1Number(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String line1Number = null;
		try {
			Object tm = getPhoneService(slotId);
			// Null argument types and values select the no-argument overload; the slot was already
			// applied by choosing the service.
			line1Number = (String) ReflectionUtils.invokeMethod(tm, "getLine1Number", null, null);
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getLine1NumberGemini error", throwable);
		}

		return line1Number;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object telephony, int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String subscriberId = null;
		try {
			// slotId is not used; the subscriber ID comes from whichever per-slot telephony object
			// the caller passes in.
			subscriberId = (String) ReflectionUtils.invokeMethod(telephony, "getSubscriberId", null, null);
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

/*
 * Targets devices where TelephonyManager and SmsManager offer hidden static getDefault(int)
 * factories that return a per-slot instance. Once that instance is obtained, the line number and
 * subscriber ID come from the public no-argument TelephonyManager methods, so the slot is fixed by
 * which instance is used. The ITelephony binder is looked up as "phone0" or "phone1". Failures of
 * any kind, including a missing factory or a null instance, are caught, logged and turned into
 * null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class SubscriptionTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = SubscriptionTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			// Reflection is needed because getDefault(int) is not public API; if something other
			// than a TelephonyManager comes back, the cast throws ClassCastException, which the
			// catch handles.
			object = (TelephonyManager) ReflectionUtils.invokeStaticMethod("android.telephony.TelephonyManager", "getDefault", new Class[] {int.class}, new Object[] {slotId});
		} catch (Throwable e) {
			TaoWifiSdkLog.e(CLASS_NAME, "getMSimTelephonyManager error", e);
		}

		return object;
	}

	@Override
	protected final Object getTelephonyStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String serviceName = null;
		// Slot 1 maps to "phone1"; all other values, including 2 or negative slots, map to
		// "phone0".
		if (slotId == 1) {
			serviceName = "phone1";
		} else {
			serviceName = "phone0";
		}

		Object object = null;
		try {
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {serviceName});
			object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
		} catch (Throwable e) {
			TaoWifiSdkLog.e(CLASS_NAME, "getITelephonyMSim error", e);
		}

		return object;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			object = (SmsManager) ReflectionUtils.invokeStaticMethod("android.telephony.SmsManager", "getDefault", new Class[] {int.class}, new Object[] {slotId});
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
			TelephonyManager telephonyManager = (TelephonyManager) getPhoneService(slotId);
			// If getPhoneService returned null this throws NullPointerException, which the catch
			// turns into a null result.
			line1Number = telephonyManager.getLine1Number();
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
			// slotId is ignored: the caller's object must already be the slot's TelephonyManager,
			// and any other type fails the cast and yields null.
			TelephonyManager telephonyManager = (TelephonyManager) telephony;

			subscriberId = telephonyManager.getSubscriberId();
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

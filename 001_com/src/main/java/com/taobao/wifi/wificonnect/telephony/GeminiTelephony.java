/*
 * Reads per-SIM data on devices where one "phone" telephony manager and one ITelephony service
 * take the slot as a method argument instead of being split per SIM. getPhoneService and
 * getTelephonyStub ignore slotId, while getLine1Number and getSubscriberIdForSlot pass it as an
 * int to getLine1NumberGemini and getSubscriberIdGemini, found by reflection. Only SMS is split by
 * service name. Each method logs any Throwable and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class GeminiTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = GeminiTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			// One shared manager serves both slots, so slotId plays no part in this lookup.
			object = getSystemService("phone");
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getMSimTelephonyManager error", throwable);
		}

		return object;
	}

	@Override
	protected final Object getTelephonyStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {"phone"});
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
		// Slot 1 selects "isms2"; 0, 2 and negative slots all get "isms".
		if (slotId == 1) {
			serviceName = "isms2";
		} else {
			serviceName = "isms";
		}

		Object object = null;
		try {
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {serviceName});
			object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getmMSimSmsManager error", throwable);
		}

		return object;
	}

	@Override
	public final String getLine1Number(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String line1Number = null;
		try {
			Object tm = getPhoneService(slotId);
			// The slot is forwarded unchanged as the int argument, so slot 0 is passed as 0 to the
			// shared manager.
			line1Number = (String) ReflectionUtils.invokeMethod(tm, "getLine1NumberGemini", new Class[] {int.class}, new Object[] {slotId});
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
			// Forwards the slot as-is to getSubscriberIdGemini(int) on the caller's object; if
			// that reflective call fails, the catch below logs it and null is returned.
			subscriberId = (String) ReflectionUtils.invokeMethod(telephony, "getSubscriberIdGemini", new Class[] {int.class}, new Object[] {slotId});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

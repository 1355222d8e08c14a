/*
 * Serves single-SIM devices using the standard "phone" system service, the plain ITelephony binder
 * and the default SmsManager, none of which varies with slotId. The slot appears only as the int
 * argument in the reflective getLine1Number and getSubscriberId calls, so those work only where
 * the manager object has such int overloads; otherwise the failure is logged and null returned.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class SingleSimTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = SingleSimTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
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
		Object object = null;
		try {
			// Direct public API call with no reflection; the same default SmsManager is returned
			// for every slotId.
			object = SmsManager.getDefault();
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
			// Asks for an int overload rather than the no-argument getLine1Number; if that lookup
			// fails, the catch logs it and the result stays null.
			line1Number = (String) ReflectionUtils.invokeMethod(tm, "getLine1Number", new Class[] {int.class}, new Object[] {slotId});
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
			// The passed-in telephony object must expose getSubscriberId(int); slotId is forwarded
			// unchanged.
			subscriberId = (String) ReflectionUtils.invokeMethod(telephony, "getSubscriberId", new Class[] {int.class}, new Object[] {slotId});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

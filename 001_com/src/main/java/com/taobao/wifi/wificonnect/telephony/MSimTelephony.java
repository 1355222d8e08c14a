/*
 * Accesses dual-SIM telephony through the MSimTelephonyManager and MSimSmsManager singletons and
 * the ITelephonyMSim binder registered as "phone_msim". None of these lookups depends on slotId;
 * the slot is instead passed as an int argument to getLine1Number(int) and getSubscriberId(int) on
 * the shared manager. The hidden classes are reached by name through reflection, so on devices
 * without them the call throws, is logged, and null comes back.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class MSimTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = MSimTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			// Null argument lists call the static no-argument factory; the one manager it returns
			// is later given the slot number on each call.
			object = ReflectionUtils.invokeStaticMethod("android.telephony.MSimTelephonyManager", "getDefault", null, null);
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
			// The multi-SIM binder and its stub stand in for the plain "phone" service and
			// ITelephony stub; if nothing is registered under "phone_msim" the binder is null and
			// asInterface then yields null.
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {"phone_msim"});
			object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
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
			// Returns the shared MSimSmsManager instance, which serves every slot.
			object = ReflectionUtils.invokeStaticMethod("android.telephony.MSimSmsManager", "getDefault", null, null);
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
			// slotId is passed unchanged, so this targets the int overload; the no-argument
			// overload is not tried.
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
			// Same 0-based slot argument as getLine1Number. A missing getSubscriberId(int) throws
			// and leaves null.
			subscriberId = (String) ReflectionUtils.invokeMethod(telephony, "getSubscriberId", new Class[] {int.class}, new Object[] {slotId});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

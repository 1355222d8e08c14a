/*
 * Reads dual-SIM data through the MultiSimTelephonyManager found by reflection, calling its "Ds"
 * methods with the slot as argument. Telephony and SMS stubs are picked per slot by binder name:
 * "phone"/"phone2" and "isms"/"isms2". The manager itself is always requested for index 0 and cast
 * to TelephonyManager, so a lookup that returns another type falls into the catch. Failures are
 * logged and yield null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MultiSimTelephonyReader extends BaseTelephonyAccessor {

	public static final String logTag = MultiSimTelephonyReader.class.getName();

	/**
	 * Slot 1 selects "phone2"; any other value selects "phone".
	 */
	@Override
	protected final Object getTelephonyStub(int currentSlotId) {
		Object t = null;
		String service = "phone";
		if (currentSlotId == 1) {
			service = "phone2";
		}
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { service });
			t = ReflectionUtils.invokeMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });

		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getITelephonyMSim error", e);
		}

		return t;

	}

	/**
	 * Slot 1 selects "isms2" and any other value "isms"; the binder is wrapped by
	 * ISms.Stub.asInterface.
	 */
	@Override
	protected final Object getSmsStub(int currentSlotId) {
		Object sms = null;
		String service = "isms";
		if (currentSlotId == 1) {
			service = "isms2";
		}
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { service });
			sms = ReflectionUtils.invokeMethod("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getmMSimSmsManager error", e);
		}
		return sms;
	}

	/**
	 * Ignores currentSlotId and always asks getDefault for index 0; the slot is applied later
	 * through the Ds methods.
	 */
	@Override
	protected final Object getPhoneService(int currentSlotId) {
		TelephonyManager tm_sim = null;
		try {
			tm_sim = (TelephonyManager) ReflectionUtils.invokeMethod("android.telephony.MultiSimTelephonyManager", "getDefault", new Class[] { int.class }, new Object[] { 0 });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
		}
		return tm_sim;
	}

	/**
	 * getSubscriberIdDs(int) on the given manager picks the SIM by slot.
	 */
	@Override
	protected final String getSubscriberIdForSlot(Object phoneService, int slotId) {
		String sub = null;
		try {
			sub = (String) ReflectionUtils.invokeMethod(phoneService, "getSubscriberIdDs", new Class[] { int.class }, new Object[] { slotId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getSubscriberId error", e);
		}
		return sub;
	}

	/**
	 * Calls getLine1NumberDs(int) with the slot on a freshly fetched manager.
	 */
	@Override
	public final String getLine1Number(int slotId) {
		String number = null;
		try {
			number = (String) ReflectionUtils.invokeMethod(getPhoneService(slotId), "getLine1NumberDs", new Class[] { int.class }, new Object[] { slotId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getLine1NumberGemini error", e);
		}
		return number;
	}
}

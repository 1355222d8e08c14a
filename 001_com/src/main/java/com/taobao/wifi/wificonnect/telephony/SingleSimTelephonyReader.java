/*
 * Reads SIM data through one TelephonyManager, obtained by reflectively calling
 * TelephonyManager.getDefault(int) with index 0, so the subscriber id and line number ignore the
 * slot. Only the telephony and SMS stubs vary by slot, through the binder names "phone"/"phone2"
 * and "isms"/"isms2". Each failure is caught as Throwable, logged, and returned as null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class SingleSimTelephonyReader extends BaseTelephonyAccessor {

	public static final String logTag = SingleSimTelephonyReader.class.getName();

	/**
	 * Fixed labels "1" and "2"; nothing in this class changes them.
	 */
	private String slotIdPrimary = "1";
	private String slotIdSecondary = "2";

	/**
	 * Slot 1 selects "phone2" and every other value "phone", wrapped by
	 * ITelephony.Stub.asInterface.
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
	 * Slot 1 selects "isms2" and every other value "isms".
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
	 * currentSlotId is ignored and index 0 is always requested; a result that is not a
	 * TelephonyManager fails the cast and returns null.
	 */
	@Override
	protected final Object getPhoneService(int currentSlotId) {
		TelephonyManager tm_sim = null;
		try {
			tm_sim = (TelephonyManager) ReflectionUtils.invokeMethod("android.telephony.TelephonyManager", "getDefault", new Class[] { int.class }, new Object[] { 0 });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
		}
		return tm_sim;
	}

	/**
	 * Neither phoneService nor slotId changes the result: the manager is fetched again for index 0
	 * and read with the no-argument getSubscriberId.
	 */
	@Override
	protected final String getSubscriberIdForSlot(Object phoneService, int slotId) {
		String sub = null;
		try {
			TelephonyManager manager = (TelephonyManager) getPhoneService(slotId);
			sub = manager.getSubscriberId();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getSubscriberId error", e);
		}
		return sub;
	}

	/**
	 * Likewise returns the line number of the index-0 manager for every slotId.
	 */
	@Override
	public final String getLine1Number(int slotId) {
		String number = null;
		try {
			TelephonyManager manager = (TelephonyManager) getPhoneService(slotId);
			number = manager.getLine1Number();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getLine1NumberGemini error", e);
		}
		return number;
	}
}

/*
 * Reads per-SIM data from per-slot system services named "phone1" and "phone2", each cast to a
 * plain TelephonyManager, so the slot picks the manager rather than being passed as an argument.
 * Telephony stubs use the same per-slot names, and SMS stubs use "isms"/"isms2". Every failure,
 * including a failed cast or a null manager, is logged and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class PhoneServiceTelephonyReader extends BaseTelephonyAccessor {
	
	public static final String logTag = PhoneServiceTelephonyReader.class.getName();

	/**
	 * Only slots 0 and 1 have a name; any other slot passes a null serviceName to
	 * getSystemService.
	 */
	@Override
	protected final Object getPhoneService(int slotId) {
		Object tm_sim = null;
		String serviceName = null;
		if (slotId == 0) {
			serviceName = "phone1"; // SIM1
		} else if (slotId == 1) {
			serviceName = "phone2"; // SIM2
		}
		try {
			tm_sim = getSystemService(serviceName);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
		}
		return tm_sim;
	}


	/**
	 * Slot 0 resolves "phone1" rather than "phone"; slot 1 gives "phone2", and any other value
	 * gives "phone1".
	 */
	@Override
	protected final Object getTelephonyStub(int currentSlotId) {
		Object t = null;
		String service = "phone1";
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
	 * Slot 1 uses "isms2" and every other value "isms".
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
	 * phoneService is not used: the per-slot manager is looked up again and read with the
	 * no-argument getSubscriberId.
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
	 * Uses the same per-slot lookup and reads getLine1Number.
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

/*
 * Reads dual-SIM data through a single MSimTelephonyManager obtained by reflection, passing the
 * slot to its int-taking getters. The telephony stub always comes from the "phone_msim" binder and
 * the SMS manager from MSimSmsManager.getDefault, whatever slot is passed. Any failure is logged
 * and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MSimTelephonyReader extends BaseTelephonyAccessor {

	public static final String logTag = MSimTelephonyReader.class.getName();

	/**
	 * Uses the literal name "phone_msim", so the slot never changes which binder is used.
	 */
	@Override
	protected final Object getTelephonyStub(int currentSlotId) {
		Object telephony = null;
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { "phone_msim" });
			telephony = ReflectionUtils.invokeMethod("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });

		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getITelephonyMSim error", e);
		}

		return telephony;
	}

	/**
	 * The no-argument getDefault gives one SMS manager for all slots.
	 */
	@Override
	protected final Object getSmsStub(int currentSlotId) {
		Object sms = null;
		try {
			sms = ReflectionUtils.invokeMethod("android.telephony.MSimSmsManager", "getDefault", null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getmMSimSmsManager error", e);
		}
		return sms;
	}

	/**
	 * Every slot gets the same manager; the slot only matters as an argument to the getters.
	 */
	@Override
	protected final Object getPhoneService(int currentSlotId) {
		Object tm_sim = null;
		try {
			tm_sim = ReflectionUtils.invokeMethod("android.telephony.MSimTelephonyManager", "getDefault", null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
		}
		return tm_sim;
	}

	/**
	 * Selects the SIM by passing slotId to getSubscriberId(int) on the given manager.
	 */
	@Override
	protected final String getSubscriberIdForSlot(Object phoneService, int slotId) {
		String sub = null;
		try {
			sub = (String) ReflectionUtils.invokeMethod(phoneService, "getSubscriberId", new Class[] { int.class }, new Object[] { slotId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getSubscriberId error", e);
		}
		return sub;
	}

	/**
	 * Resolves the manager again and calls getLine1Number(int) with slotId; a failure gives null.
	 */
	@Override
	public final String getLine1Number(int slotId) {
		String number = null;
		try {
			number = (String) ReflectionUtils.invokeMethod(getPhoneService(slotId), "getLine1Number", new Class[] { int.class }, new Object[] { slotId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getLine1NumberGemini error", e);
		}
		return number;
	}
}

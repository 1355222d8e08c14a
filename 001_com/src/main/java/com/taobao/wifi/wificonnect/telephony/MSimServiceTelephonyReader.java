/*
 * Reads per-slot SIM data through one shared multi-SIM manager found by reflection, passing the
 * slot as a method argument rather than using it to pick a service. The telephony and SMS stubs
 * are likewise single objects: the "phone_msim" binder behind ITelephonyMSim and
 * MSimSmsManager.getDefault. Failures are caught as Throwable, logged, and returned as null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * 通过MSimSmsManager.getDefault和MSimTelephonyManager.getDefault直接获取对象
 * 
 */
public class MSimServiceTelephonyReader extends BaseTelephonyAccessor {

	public static final String logTag = MSimServiceTelephonyReader.class.getName();

	/**
	 * currentSlotId is not used, so both slots share one stub.
	 */
	@Override
	protected final Object getTelephonyStub(int currentSlotId) {
		Object t = null;
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { android.content.Context.TELEPHONY_SERVICE + "_msim" });
			t = ReflectionUtils.invokeMethod("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });

		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getITelephonyMSim error", e);
		}

		return t;

	}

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
	 * Calls the no-argument getDefault and leaves the result uncast, so any type offering the
	 * reflected methods works.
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
	 * The slot chooses the SIM through getSubscriberId(int) on the passed manager.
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
	 * Looks up the manager again rather than taking one, then calls getLine1Number(int) with the
	 * slot.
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

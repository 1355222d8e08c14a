/*
 * Reads per-SIM data through MSimTelephonyManager, the 'phone_msim' binder and MSimSmsManager,
 * each looked up by name with ReflectionUtils. Every lookup and query catches any Throwable, logs
 * it and returns null. The line number and subscriber id are asked for with the slot passed as an
 * int argument, so simId reaches the platform call, while the service and stub lookups ignore
 * simId.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MSimManagerTelephonyInfo extends BaseTelephonyAccessor {

	public static final String TAG = MSimManagerTelephonyInfo.class.getName();

	public MSimManagerTelephonyInfo() {
		super();
	}

	@Override
	protected final Object getPhoneService(int simId) {
		Object telephonyManager = null;
		try {
			// The static getDefault lookup ignores simId, so every slot gets the same manager
			// object.
			telephonyManager = ReflectionUtils.invoke(
					"android.telephony.MSimTelephonyManager", "getDefault",
					null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return telephonyManager;
	}

	@Override
	protected final Object getTelephonyStub(int simId) {
		Object telephonyStub = null;
		try {
			// ServiceManager.getService returns the binder registered as 'phone_msim'; asInterface
			// then wraps it as an ITelephonyMSim proxy.
			final Object binder = ReflectionUtils.invoke(
					"android.os.ServiceManager", "getService",
					new Class[] { String.class },
					new Object[] { "phone_msim" });

			telephonyStub = ReflectionUtils.invoke(
					"com.android.internal.telephony.ITelephonyMSim$Stub",
					"asInterface", new Class[] { IBinder.class },
					new Object[] { binder });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
		}
		return telephonyStub;
	}
	
	@Override
	protected final Object getSmsStub(int simId) {
		Object smsStub = null;
		try {
			smsStub = ReflectionUtils.invoke("android.telephony.MSimSmsManager",
					"getDefault", null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		return smsStub;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object inst, int simID) {
		String result = null;
		try {
			// getSubscriberId(int) is called on the caller's inst, not on getPhoneService; a null
			// inst or a missing method ends in the catch with null.
			result = (String) ReflectionUtils.invoke(inst,
					"getSubscriberId", new Class[] { int.class },
					new Object[] { simID });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return result;
	}
	
	@Override
	public final String getLine1Number(int simId) {
		String result = null;
		try {	
			// The manager is fetched again on each call; if it is null, the reflective call below
			// throws and null is returned.
			final Object inst = getPhoneService(simId);			
			result = (String) ReflectionUtils.invoke(
					inst, "getLine1Number", new Class[] { int.class },
					new Object[] { simId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return result;
	}
}

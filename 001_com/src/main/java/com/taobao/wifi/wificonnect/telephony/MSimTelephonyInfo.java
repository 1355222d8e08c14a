/*
 * Reads per-SIM data through MSimTelephonyManager.getDefault, the 'phone_msim' ITelephonyMSim
 * binder and MSimSmsManager.getDefault, all reached by name through ReflectionUtils. The line
 * number and subscriber id are read by calling int-argument methods with the slot, while the
 * lookups themselves ignore simId. Any Throwable in a lookup or query is caught, logged through
 * TaoWifiSdkLog and turned into a null result.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MSimTelephonyInfo extends BaseTelephonyAccessor {

	public static final String TAG = MSimTelephonyInfo.class.getName();

	/**
	 * An array holding the single key 'subscription'; no method of this class reads it.
	 */
	protected String[] subscriptionKeys = { "subscription" };

	public MSimTelephonyInfo() {
		super();
	}

	@Override
	protected final Object getPhoneService(int simId) {
		Object phoneService = null;
		try {
			// The static getDefault lookup returns one manager for all slots, since simId is not
			// passed.
			phoneService = ReflectionUtils.invoke(
					"android.telephony.MSimTelephonyManager", "getDefault",
					null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return phoneService;
	}

	@Override
	protected final Object getTelephonyStub(int simId) {
		Object telephonyStub = null;
		try {
			final Object binder = ReflectionUtils.invoke(
					"android.os.ServiceManager", "getService",
					new Class[] { String.class },
					new Object[] { "phone_msim" });

			// The binder from 'phone_msim' is wrapped as an ITelephonyMSim proxy; if either step
			// throws, the stub stays null.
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
	public final String getLine1Number(int simId) {
		String result = null;
		try {
			final Object inst = getPhoneService(simId);			
			// getLine1Number(int) is called on a freshly fetched manager; a null manager or a
			// missing method ends in the catch with null.
			result = (String) ReflectionUtils.invoke(
					inst, "getLine1Number", new Class[] { int.class },
					new Object[] { simId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return result;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object inst, int simID) {
		String result = null;
		try {
			// Works on the caller's inst, not on getPhoneService; the slot is the int argument.
			result = (String) ReflectionUtils.invoke(inst,
					"getSubscriberId", new Class[] { int.class },
					new Object[] { simID });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return result;
	}

}

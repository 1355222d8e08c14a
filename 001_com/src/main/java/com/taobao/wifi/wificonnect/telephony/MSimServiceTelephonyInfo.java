/*
 * Reads per-SIM data from the object that the inherited getSystemService returns for 'phone_msim',
 * together with the 'phone_msim' ITelephonyMSim stub and MSimSmsManager. Each method catches any
 * Throwable, logs it through TaoWifiSdkLog and returns null instead of throwing. The line number
 * and subscriber id come from getLine1Number and getSubscriberId methods called reflectively with
 * the slot as their int argument.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * 通过 "phone_msim" 系统服务获取 TelephonyManager
 */
public class MSimServiceTelephonyInfo extends BaseTelephonyAccessor {

	public static final String TAG = MSimServiceTelephonyInfo.class.getName();

	public MSimServiceTelephonyInfo() {
		super();
	}

	@Override
	protected final Object getPhoneService(int simId) {
		Object telephonyManager = null;
		try {
			// simId is not used; the same service name is requested for every slot.
			telephonyManager = getSystemService("phone_msim");			
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return telephonyManager;
	}

	@Override
	protected final Object getTelephonyStub(int simId) {
		Object telephonyStub = null;
		try {
			final Object binder = ReflectionUtils.invoke(
					"android.os.ServiceManager", "getService",
					new Class[] { String.class },
					new Object[] { "phone_msim" });

			// The 'phone_msim' binder is wrapped as an ITelephonyMSim proxy; a failure at either
			// step leaves null.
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
			// MSimSmsManager.getDefault is a static lookup, so every simId gets the same object.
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
			// The slot goes in as the int argument; if the service object has no such method, the
			// call throws and null is returned.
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
			// The query runs on the caller's inst rather than on getPhoneService, with simID as
			// its only argument.
			result = (String) ReflectionUtils.invoke(inst,
					"getSubscriberId", new Class[] { int.class },
					new Object[] { simID });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return result;
	}

}

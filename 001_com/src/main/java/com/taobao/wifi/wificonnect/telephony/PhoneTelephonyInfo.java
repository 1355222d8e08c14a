/*
 * Reads per-SIM data by calling int-argument getLine1Number and getSubscriberId reflectively on
 * the inherited getSystemService('phone') object. It also offers the 'phone' ITelephony stub and
 * the default SmsManager. Each method catches any Throwable, logs it through TaoWifiSdkLog and
 * returns null. The lookups ignore simId, so the slot matters only as the argument of the two
 * queries.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * 通过 "phone" 系统服务获取 TelephonyManager
 */
public class PhoneTelephonyInfo extends BaseTelephonyAccessor {

	public static final String TAG = PhoneTelephonyInfo.class.getName();

	public PhoneTelephonyInfo() {
		super();
	}

	@Override
	protected final Object getPhoneService(int simId) {
		Object telephonyManager = null;
		try {
			// simId is not used; the same 'phone' service is requested for every slot.
			telephonyManager = getSystemService("phone");			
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
					new Object[] { "phone" });

			// asInterface wraps the 'phone' binder as an ITelephony proxy; if either step throws,
			// null is returned.
			telephonyStub = ReflectionUtils.invoke(
					"com.android.internal.telephony.ITelephony$Stub",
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
			// The public default SmsManager is returned whatever the simId.
			smsStub = SmsManager.getDefault();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		return smsStub;
	}
	
	
	@Override
	protected final String getSubscriberIdForSlot(Object inst, int simID) {
		String result = null;
		try {
			// The query runs on the caller's inst with simID as its int argument; a null inst or a
			// missing overload gives null.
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
			final Object inst = getPhoneService(simId);			
			// The overload taking an int slot is looked up on a freshly fetched service; if it is
			// absent, the call throws and null is returned.
			result = (String) ReflectionUtils.invoke(
					inst, "getLine1Number", new Class[] { int.class },
					new Object[] { simId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return result;
	}
	
}

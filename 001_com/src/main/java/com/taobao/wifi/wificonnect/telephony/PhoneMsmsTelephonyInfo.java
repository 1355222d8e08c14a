/*
 * Reads per-SIM data from the inherited getSystemService('phone') object by calling its
 * MSMS-suffixed methods with the slot, and also offers the 'phone' ITelephony stub and the default
 * SmsManager. Every lookup and query catches any Throwable, logs it and returns null. The service
 * and stub lookups ignore simId, so only the MSMS queries pick a card.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * 通过 "phone" 系统服务及 *MSMS 方法读取各卡信息
 */
public class PhoneMsmsTelephonyInfo extends BaseTelephonyAccessor {

	public static final String TAG = PhoneMsmsTelephonyInfo.class.getName();

	public PhoneMsmsTelephonyInfo() {
		super();
	}

	@Override
	protected final Object getPhoneService(int simId) {
		Object telephonyManager = null;
		try {
			// simId is not used; every slot asks for the same 'phone' service.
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

			// The 'phone' binder is wrapped as an ITelephony proxy; a failure at either step
			// leaves null.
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
			// SmsManager.getDefault is the public default manager, so every simId gets the same
			// object.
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
			// getSubscriberIdMSMS takes the slot as an int; on an object without that method, the
			// call throws and null is returned.
			result = (String) ReflectionUtils.invoke(inst,
					"getSubscriberIdMSMS", new Class[] { int.class },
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
			// The service is fetched again on each call; a null service or a missing
			// getLine1NumberMSMS(int) ends in the catch with null.
			result = (String) ReflectionUtils.invoke(
					inst, "getLine1NumberMSMS", new Class[] { int.class },
					new Object[] { simId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return result;
	}
}

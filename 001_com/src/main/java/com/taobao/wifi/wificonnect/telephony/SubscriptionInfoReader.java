/*
 * Supplies the BaseTelephonyAccessor hooks from multi-SIM platform classes looked up by name.
 * MSimTelephonyManager.getDefault serves as the phone service, the "phone_msim" binder passed
 * through ITelephonyMSim$Stub.asInterface as the telephony stub, and MSimSmsManager.getDefault as
 * the SMS stub. These three lookups take slot but do not use it. getLine1Number fetches the phone
 * service itself and calls its getLine1Number(int), while getSubscriberIdForSlot calls
 * getSubscriberId(int) on a service the caller passes in.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

/**
 * Reflective multi-SIM accessor. Each method catches every Throwable, logs it under TAG and
 * returns null.
 */
public class SubscriptionInfoReader extends BaseTelephonyAccessor {

	public static final String TAG = SubscriptionInfoReader.class.getName();

	@Override
	protected final Object getPhoneService(int slot) {
		Object queryObject = null;
		try {
			queryObject = ReflectionUtils.invokeStaticMethod("android.telephony.MSimTelephonyManager", "getDefault", null,
					null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return queryObject;

	}

	@Override
	protected final Object getTelephonyStub(int slot) {
		Object obj1 = null;
		try {
			// asInterface runs only after getService returns, so a failed lookup leaves obj1 null.
			Object obj = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService",
					new Class<?>[] { String.class }, new Object[] { "phone_msim" });
			obj1 = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephonyMSim$Stub", "asInterface",
					new Class<?>[] { IBinder.class }, new Object[] { obj });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
		}
		return obj1;
	}

	@Override
	protected final Object getSmsStub(int slot) {
		Object obj2 = null;
		try {
			Object obj = ReflectionUtils.invokeStaticMethod("android.telephony.MSimSmsManager", "getDefault", null, null);
			obj2 = obj;
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		return obj2;

	}

	@Override
	public final String getLine1Number(int slot) {
		String obj = null;
		try {
			Object queryObject = getPhoneService(slot);
			// slot is autoboxed to Integer here and matched against the Integer.TYPE signature, so
			// the call targets getLine1Number(int).
			Object args[] = { slot };
			obj = (String) ReflectionUtils.invokeMethod(queryObject, "getLine1Number", new Class<?>[] { Integer.TYPE },
					args);

		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return obj;

	}

	protected String[] subscriptionNames = new String[] { "subscription" };

	@Override
	protected final String getSubscriberIdForSlot(Object phoneService, int slot) {

		String str = null;
		try {
			Object args[] = { Integer.valueOf(slot) };
			str = (String) ReflectionUtils.invokeMethod(phoneService, "getSubscriberId",
					new Class<?>[] { Integer.TYPE }, args);

		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return str;

	}
}

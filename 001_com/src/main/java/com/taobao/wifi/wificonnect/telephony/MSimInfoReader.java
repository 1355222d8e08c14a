/*
 * Implements the BaseTelephonyAccessor hooks for a multi-SIM telephony layer by calling platform
 * classes by name through ReflectionUtils. It uses the MSimTelephonyManager default instance, the
 * "phone_msim" binder wrapped by ITelephonyMSim$Stub.asInterface, and the MSimSmsManager default
 * instance. The three getters ignore slot and return the same kind of object for every slot; the
 * slot reaches the platform only as the int argument of getSubscriberId and getLine1Number. Any
 * failure along a path, including a return value that is not a String, is logged and yields null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MSimInfoReader extends BaseTelephonyAccessor{

	
	@Override
	protected final Object getPhoneService(int slot) {
		Object queryObject = null;
		try {
			queryObject = ReflectionUtils.invokeStaticMethod("android.telephony.MSimTelephonyManager", "getDefault", null,
					null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return queryObject ;
		
		
	}
	
	@Override
	protected final Object getTelephonyStub(int slot) {
		Object queryObject = null;
		try {
			// The binder lookup must succeed first; if it throws, asInterface is never attempted
			// and null is returned.
			Object service = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService",
					new Class<?>[] { String.class }, new Object[] { "phone_msim" });
			queryObject = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephonyMSim$Stub",
					"asInterface", new Class<?>[] { IBinder.class }, new Object[] { service });

		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
		}
		return queryObject;
	}

	@Override
	protected final Object getSmsStub(int slot) {
		Object queryObject = null;
		try {
			queryObject = ReflectionUtils.invokeStaticMethod("android.telephony.MSimSmsManager", "getDefault", null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		
		return queryObject;

	}

	
	@Override
	protected final String getSubscriberIdForSlot(Object phoneService,int slot) {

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
	
	
	@Override
	public final String getLine1Number(int slot)
	{
		String obj = null;
		try {
			// Obtains the manager afresh on each call rather than caching it.
			Object queryObject = getPhoneService(slot);
			Object args[] = {slot};
			obj = (String) ReflectionUtils.invokeMethod(queryObject, "getLine1Number", new Class<?>[] { Integer.TYPE }, args);

		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return obj ;
		
		
	}
	
	public static final String TAG = MSimInfoReader.class.getName();
}

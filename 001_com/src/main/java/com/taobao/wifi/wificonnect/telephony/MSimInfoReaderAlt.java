/*
 * Reads the subscriber ID and line-1 number per SIM slot on a multi-SIM telephony layer, calling
 * through ReflectionUtils. It invokes MSimTelephonyManager.getDefault,
 * ServiceManager.getService("phone_msim") with ITelephonyMSim$Stub.asInterface, and the int-slot
 * methods on the results. It overrides four BaseTelephonyAccessor hooks: getPhoneService and
 * getTelephonyStub do not use slot, which is passed only to getSubscriberId(int) and
 * getLine1Number(int). Every hook logs any Throwable under TAG and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

public class MSimInfoReaderAlt extends BaseTelephonyAccessor{

	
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
			Object queryObject = getPhoneService(slot);
			Object args[] = {slot};
			obj = (String) ReflectionUtils.invokeMethod(queryObject, "getLine1Number", new Class<?>[] { Integer.TYPE }, args);

		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return obj ;
		
		
	}
	
	public static final String TAG = MSimInfoReaderAlt.class.getName();
}

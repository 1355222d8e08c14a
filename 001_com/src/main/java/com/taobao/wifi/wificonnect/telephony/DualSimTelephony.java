/*
 * Supplies per-slot telephony and SMS handles, phone numbers and subscriber IDs for
 * BaseTelephonyAccessor by calling non-public platform methods through ReflectionUtils.
 * getPhoneService yields the slot's manager object, which getTelephonyStub falls back on and
 * getLine1Number queries, while getSubscriberIdForSlot takes that object from its caller. Each
 * lookup catches Throwable, logs it and returns null instead of throwing.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class DualSimTelephony extends BaseTelephonyAccessor {
	public final static String TAG = DualSimTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mMSimTelephonyManager = null;
		try {
			mMSimTelephonyManager = ReflectionUtils.invokeMethod("android.telephony.TelephonyManager",
					"getDefault", new Class[] { int.class },
					new Object[] { Integer.valueOf(slotId) });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return mMSimTelephonyManager;
	}

	@Override
	protected final Object getTelephonyStub(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mITelephony = null;
		try {
			// The "phone" binder is not chosen per slot, so both slots get the same stub here;
			// slotId only matters in the fallback below.
			Object iBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService",
					new Class[] { String.class }, new Object[] { "phone" });
			mITelephony = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub",
					"asInterface", new Class[] { IBinder.class }, new Object[] { iBinder });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
		}
		// The fallback runs both when the binder route throws and when it yields null, and then
		// asks the slot's manager for getITelephony instead.
		if (mITelephony == null) {
			try {
				mITelephony = ReflectionUtils.invokeMethod(getPhoneService(slotId), "getITelephony", null,
						null);
			} catch (Throwable e) {
				TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
			}
		}
		return mITelephony;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mISmsManager = null;
		String svcName = null;
		// Slots 0 and -1 map to "isms" and slot 1 to "isms2"; any other slot leaves svcName null,
		// and that null is what gets passed to getService.
		if (slotId == 0 || slotId == -1) {
			svcName = "isms";
		} else if (slotId == 1) {
			svcName = "isms2";
		}
		try {
			Object t = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService",
					new Class[] { String.class }, new Object[] { svcName });
			mISmsManager = ReflectionUtils.invokeStatic("com.android.internal.telephony.ISms$Stub",
					"asInterface", new Class[] { IBinder.class }, new Object[] { t });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		return mISmsManager;
	}

	@Override
	public final String getLine1Number(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		String phoneNum = null;
		try {
			Object iPhoneService = getPhoneService(slotId);
			Object[] parm = new Object[] { slotId };
			// The Gemini-suffixed method is tried first, and only an exception switches to plain
			// getLine1Number(int), so a null from the first call is returned as is.
			phoneNum = (String) ReflectionUtils.invokeMethod(iPhoneService, "getLine1NumberGemini",
					new Class[] { int.class }, parm);
		} catch (Throwable e) {
			try {
				Object iPhoneService = getPhoneService(slotId);
				Object[] parm = new Object[] { slotId };
				phoneNum = (String) ReflectionUtils.invokeMethod(iPhoneService, "getLine1Number",
						new Class[] { int.class }, parm);
			} catch (Throwable ee) {
				TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
			}
		}
		return phoneNum;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object iPhoneService, int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		String mSubscriberId = null;
		try {
			Object[] parm = new Object[] { slotId };
			// Uses the same order as getLine1Number: getSubscriberIdGemini(int) first, then
			// getSubscriberId(int) only if the first call throws.
			mSubscriberId = (String) ReflectionUtils.invokeMethod(iPhoneService, "getSubscriberIdGemini",
					new Class[] { int.class }, parm);
		} catch (Throwable e) {
			try {
				Object[] parm = new Object[] { slotId };
				mSubscriberId = (String) ReflectionUtils.invokeMethod(iPhoneService, "getSubscriberId",
						new Class[] { int.class }, parm);
			} catch (Throwable ee) {
				TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
			}
		}
		return mSubscriberId;
	}
}

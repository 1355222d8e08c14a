/*
 * Reads dual-SIM data through the CPTelephonyManager and CPSmsManager singletons, reached by
 * reflection through their static getDefault factories, plus the standard "phone" ITelephony
 * binder. None of the three lookups uses slotId; the slot is applied only in the
 * getDualLine1Number and getDualSubscriberId calls, after adding one. Any Throwable is logged and
 * null returned, so a device without these classes yields null rather than an exception.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.os.IBinder;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class YulongTelephony extends BaseTelephonyAccessor {
	public static final String CLASS_NAME = YulongTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			// The same manager comes back for every slot; per-SIM selection happens later through
			// the index argument.
			object = ReflectionUtils.invokeStaticMethod("com.yulong.android.telephony.CPTelephonyManager", "getDefault", null, null);
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getMSimTelephonyManager error", throwable);
		}

		return object;
	}

	@Override
	protected final Object getTelephonyStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			Object binder = ReflectionUtils.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[] {String.class}, new Object[] {"phone"});
			object = ReflectionUtils.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] {IBinder.class}, new Object[] {binder});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getITelephonyMSim error", throwable);
		}

		return object;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		Object object = null;
		try {
			// One shared SMS manager is returned whatever the slot.
			object = ReflectionUtils.invokeStaticMethod("com.yulong.android.telephony.CPSmsManager", "getDefault", null, null);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(CLASS_NAME, "getmMSimSmsManager error", e);
		}

		return object;
	}

	@Override
	public final String getLine1Number(int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String line1Number = null;
		try {
			Object tm = getPhoneService(slotId);
			// Adds one to slotId before the call, so the index this method receives counts from 1;
			// because the manager is shared, this argument alone selects the SIM.
			line1Number = (String) ReflectionUtils.invokeMethod(tm, "getDualLine1Number", new Class[] {int.class}, new Object[] {slotId + 1});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getLine1NumberGemini error", throwable);
		}

		return line1Number;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object telephony, int slotId) {
		Exist.b(Exist.a() ? 1 : 0);
		String subscriberId = null;
		try {
			// Same 1-based shift as in getLine1Number: slotId 0 becomes 1 and slotId 1 becomes 2.
			subscriberId = (String) ReflectionUtils.invokeMethod(telephony, "getDualSubscriberId", new Class[] {int.class}, new Object[] {slotId + 1});
		} catch (Throwable throwable) {
			TaoWifiSdkLog.e(CLASS_NAME, "getSubscriberId error", throwable);
		}

		return subscriberId;
	}
}

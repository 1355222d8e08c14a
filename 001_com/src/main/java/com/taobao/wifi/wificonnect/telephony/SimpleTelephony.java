/*
 * Provides slot handles for BaseTelephonyAccessor from the system TelephonyManager, the shared
 * "phone" binder and a multi-SIM SMS manager, and reads subscriber IDs with getSubscriberId(int).
 * Each lookup logs any Throwable and returns null.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.SmsManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

public class SimpleTelephony extends BaseTelephonyAccessor {
	public final static String TAG = SimpleTelephony.class.getName();

	@Override
	protected final Object getPhoneService(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mMSimTelephonyManager = null;
		try {
			// slotId is not used, so all slots share the one TelephonyManager.
			mMSimTelephonyManager = getSystemService(Context.TELEPHONY_SERVICE);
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
			Object iBinder = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService",
					new Class[] { String.class }, new Object[] { "phone" });
			mITelephony = ReflectionUtils.invokeStatic("com.android.internal.telephony.ITelephony$Stub",
					"asInterface", new Class[] { IBinder.class }, new Object[] { iBinder });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getITelephonyMSim error", e);
		}
		return mITelephony;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mISmsManager = null;
		try {
			// On API level 14 or higher, MSimSmsManager.getDefault is called by reflection; if
			// that class or method is missing, the error is logged and null is returned. There is
			// no retry through SmsManager, which is used only below level 14.
			mISmsManager = Build.VERSION.SDK_INT >= 14 ? ReflectionUtils.invokeStatic(
					"android.telephony.MSimSmsManager", "getDefault", null, null)
					: SmsManager.getDefault();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getmMSimSmsManager error", e);
		}
		return mISmsManager;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object iPhoneService, int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		String mSubscriberId = null;
		try {
			Object[] parm = new Object[] { slotId };
			// The slot index itself is the argument, with no Gemini-suffixed attempt first.
			mSubscriberId = (String) ReflectionUtils.invokeMethod(iPhoneService, "getSubscriberId",
					new Class[] { int.class }, parm);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return mSubscriberId;
	}
}

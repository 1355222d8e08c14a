/*
 * Reads line numbers and subscriber IDs per slot through the ...Ext(int) methods of the system
 * TelephonyManager, passing a phone-type number instead of the slot index. resolvePhoneType gets
 * that number from getMainPhoneType or getSubPhoneType on the manager. When the query fails or
 * gives zero or less, it uses a per-slot default that the constructor sets from the device model.
 * The telephony and SMS stubs come from the fixed "phone" and "isms" binders for every slot.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import pnf.this_.object.does.not.Exist;

@SuppressLint("DefaultLocale")
public class PhoneTypeAwareTelephony extends BaseTelephonyAccessor {
	public final static String TAG = PhoneTypeAwareTelephony.class.getName();
	/** 主卡卡槽类型*/
	private int mainPhoneTypeDefault = 1;
	/** 副卡卡槽类型*/
	private int subPhoneTypeDefault = 5;

	/**
	 * Models containing one of the listed tokens swap the defaults to 2 for slot 0 and 1 for other
	 * slots; all other models keep 1 and 5.
	 */
	public PhoneTypeAwareTelephony() {
		String MODEL = Build.MODEL.toLowerCase();
		boolean xDuos = MODEL != null
				&& ((MODEL.indexOf("t528d") >= 0) || (MODEL.indexOf("t328d") >= 0)
						|| (MODEL.indexOf("z510d") >= 0) || (MODEL.indexOf("802d") >= 0)
						|| (MODEL.indexOf("jeldd") >= 0) || (MODEL.indexOf("x720d") >= 0)
						|| (MODEL.indexOf("t329d") >= 0) || (MODEL.indexOf("609d") >= 0)
						|| (MODEL.indexOf("t327d") >= 0) || (MODEL.indexOf("603e") >= 0));
		if (xDuos) {
			mainPhoneTypeDefault = 2;
			subPhoneTypeDefault = 1;
		}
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
	protected final Object getPhoneService(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mMSimTelephonyManager = null;
		try {
			// The slot is ignored, so every slot gets the same system TelephonyManager.
			mMSimTelephonyManager = getSystemService(Context.TELEPHONY_SERVICE);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getMSimTelephonyManager error", e);
		}
		return mMSimTelephonyManager;
	}

	@Override
	protected final Object getSmsStub(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		Object mISmsManager = null;

		try {
			Object t = ReflectionUtils.invokeStatic("android.os.ServiceManager", "getService",
					new Class[] { String.class }, new Object[] { "isms" });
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
			Object[] parm = new Object[] { resolvePhoneType(slotId) };
			// There is no fallback method here, so any throw from getLine1NumberExt yields null.
			phoneNum = (String) ReflectionUtils.invokeMethod(iPhoneService, "getLine1NumberExt",
					new Class[] { int.class }, parm);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getLine1NumberGemini error", e);
		}
		return phoneNum;
	}

	@Override
	protected final String getSubscriberIdForSlot(Object iPhoneService, int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		String mSubscriberId = null;
		try {
			Object[] parm = new Object[] { resolvePhoneType(slotId) };
			mSubscriberId = (String) ReflectionUtils.invokeMethod(iPhoneService, "getSubscriberIdExt",
					new Class[] { int.class }, parm);
		} catch (Throwable e) {
			TaoWifiSdkLog.e(TAG, "getSubscriberId error", e);
		}
		return mSubscriberId;
	}

	/**
	 * Example: on an unlisted model, slot 1 whose getSubPhoneType throws gets -1, so 5 is used,
	 * while slot 0 reporting 3 uses 3. Every slot other than 0 takes the secondary default.
	 */
	private int resolvePhoneType(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		int phoneType = queryPhoneType(slotId);
		if (phoneType > 0) {
		} else {
			if (slotId == 0) {
				phoneType = mainPhoneTypeDefault;
			} else {
				phoneType = subPhoneTypeDefault;
			}
		}
		return phoneType;
	}

	private int queryPhoneType(int slotId) {
		Exist.consume(Exist.flag() ? 1 : 0);
		TelephonyManager telephonyManager = (TelephonyManager) getPhoneService(slotId);
		if (telephonyManager != null) {
			try {
				// Only slots 0 and 1 are queried. Any other slot, a null manager or a failing call
				// returns -1, which resolvePhoneType treats as unknown.
				if (slotId == 1) {
					return ((Integer)ReflectionUtils.invokeMethod(telephonyManager, "getSubPhoneType", null, null)).intValue();
				} else if (slotId == 0) {
					return ((Integer)ReflectionUtils.invokeMethod(telephonyManager, "getMainPhoneType", null, null)).intValue();
				}
			} catch (Throwable e) {
				TaoWifiSdkLog.e(TAG, "getPhoneType error", e);
			}
		}
		return -1;
	}
}

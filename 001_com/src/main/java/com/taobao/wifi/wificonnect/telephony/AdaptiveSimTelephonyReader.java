/*
 * Reads per-SIM telephony data on dual-SIM devices. It finds system binders and managers through
 * reflection, using service names that depend on the slot. init first screens the device model:
 * two model tokens mark the reader ready with itself as checker and skip the parent's setup, one
 * token marks it not ready with no checker, and every other model goes through the parent's init.
 * Each getter catches any Throwable, logs it and yields null, so callers get null rather than
 * exceptions.
 */
package com.taobao.wifi.wificonnect.telephony;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.ReflectionUtils;

import java.util.Locale;

public class AdaptiveSimTelephonyReader extends BaseTelephonyAccessor {

	public static final String logTag = AdaptiveSimTelephonyReader.class.getName();

	/**
	 * Slot labels default to "1" and "2"; the constructor switches them to "0" and "1" for
	 * matching models.
	 */
	private String slotIdPrimary = "1";
	private String slotIdSecondary = "2";

	public AdaptiveSimTelephonyReader() {
		String model = Build.MODEL;
		// The match is case-sensitive on the raw model name, and indexOf must be above 0, so the
		// token has to appear after the first character: "xg900" switches the labels, "g900" does
		// not.
		if (model.indexOf("g900") > 0 || model.indexOf("sm-n910") > 0) {
			slotIdPrimary = "0";
			slotIdSecondary = "1";
		}
	}

	@Override
	public final SupportChecker init(Context context) {
		this.context = context;
		SupportChecker checker = null;
		boolean noReader = false;
		// 过滤掉部分型号到采用兜底接口反射的方式实现
		String model = Build.MODEL.toLowerCase(Locale.getDefault());
		if (model != null) {
			// Models containing "i779" or "w999" count as supported without the parent's setup,
			// and this object serves as its own checker.
			if (model.indexOf("i779") >= 0 || model.indexOf("w999") >= 0) {
				ready = true;
				noReader = true;
				checker = this;
			} else if (model.indexOf("i889") >= 0) {
				ready = false;
				noReader = true;
				checker = null;
			}
		}

		// Only models not matched above reach the parent's init, whose checker is returned as is.
		if (!noReader) {
			checker = super.init(context);
		}
		// Null for models containing "i889", which callers must handle.
		return checker;
	}

	/**
	 * Slot 1 maps to the "phone2" binder, and every other slot value, including 0, maps to
	 * "phone". The binder from ServiceManager.getService is then wrapped with
	 * ITelephony.Stub.asInterface.
	 */
	@Override
	protected final Object getTelephonyStub(int currentSlotId) {
		Object t = null;
		String service = "phone";
		if (currentSlotId == 1) {
			service = "phone2";
		}
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { service });
			t = ReflectionUtils.invokeMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });

		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getITelephonyMSim error", e);
		}

		return t;

	}

	/**
	 * Uses the same slot mapping as the telephony stub: slot 1 uses "isms2" and every other value
	 * "isms", wrapped by ISms.Stub.asInterface.
	 */
	@Override
	protected final Object getSmsStub(int currentSlotId) {
		Object sms = null;
		String service = "isms";
		if (currentSlotId == 1) {
			service = "isms2";
		}
		try {
			Object iServiceManagerObj = ReflectionUtils.invokeMethod("android.os.ServiceManager", "getService", new Class[] { String.class }, new Object[] { service });
			sms = ReflectionUtils.invokeMethod("com.android.internal.telephony.ISms$Stub", "asInterface", new Class[] { IBinder.class }, new Object[] { iServiceManagerObj });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getmMSimSmsManager error", e);
		}
		return sms;
	}

	/**
	 * Tries MultiSimTelephonyManager.getDefault(slot) first. A null result, whether from a failed
	 * lookup or a returned null, falls through to the system-service lookup below, where slot 0
	 * gives "phone1" and any other slot gives "phone2".
	 */
	@Override
	protected final Object getPhoneService(int currentSlotId) {
		Object tm_sim = null;
		try {
			tm_sim = ReflectionUtils.invokeMethod("android.telephony.MultiSimTelephonyManager", "getDefault", new Class[] { int.class }, new Object[] { currentSlotId });
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
		}
		if (tm_sim == null) {
			// falls back to the per-slot system service "phone1" / "phone2"
			String serviceName = Context.TELEPHONY_SERVICE + (currentSlotId == 0 ? "1" : "2");
			try {
				tm_sim = getSystemService(serviceName);
			} catch (Throwable e) {
				TaoWifiSdkLog.e(logTag, "getMSimTelephonyManager error", e);
			}
		}
		return tm_sim;
	}

	/**
	 * Ignores the phoneService argument and looks up the manager again for slotId. A null or
	 * non-TelephonyManager result throws inside the try and yields null.
	 */
	@Override
	protected final String getSubscriberIdForSlot(Object phoneService, int slotId) {
		String sub = null;
		try {
			TelephonyManager manager = (TelephonyManager) getPhoneService(slotId);
			sub = manager.getSubscriberId();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getSubscriberId error", e);
		}
		return sub;
	}

	/**
	 * Uses the same per-slot lookup as the subscriber id and reads getLine1Number; any failure
	 * gives null.
	 */
	@Override
	public final String getLine1Number(int slotId) {
		String number = null;
		try {
			TelephonyManager manager = (TelephonyManager) getPhoneService(slotId);
			number = manager.getLine1Number();
		} catch (Throwable e) {
			TaoWifiSdkLog.e(logTag, "getLine1NumberGemini error", e);
		}
		return number;
	}
}

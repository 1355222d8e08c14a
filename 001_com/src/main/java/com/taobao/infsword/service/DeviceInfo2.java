/*
 * Reads device identifiers and returns an empty string instead of null or an exception.
 */
package com.taobao.infsword.service;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.taobao.infsword.util.Logger2;
import com.ut.device.UTDevice;

public class DeviceInfo2 {
	public static String getImei(Context context) {
		String rt = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// If an exception is thrown here, for example when a permission is missing, the catch
			// leaves rt as "".
			rt = tm.getDeviceId();
			rt = rt == null ? "" : rt.trim();
		} catch (Exception e) {
		}
		return rt;
	}
	
	public static String getImsi(Context context) {
		String rt = "";
		try {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			rt = tm.getSubscriberId();
			// Unlike getImei, the value is not trimmed.
			rt = rt == null ? "" : rt;
		} catch (Exception e) {
		}
		return rt;
	}
	
	public static String getUtdid(Context context) {
		String utdid = null;
		try {
			utdid = UTDevice.getUtdid(context);
		}catch (Exception e){
			Logger2.logException(e);
		}
		// Both a thrown exception and a null id come back as "".
		return utdid == null ? "" : utdid;
	}

}

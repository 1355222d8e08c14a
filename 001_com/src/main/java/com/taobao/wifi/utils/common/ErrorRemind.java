/*
 * Looks up an error code in BizErrorCodes.mErrMap, logs the message and toasts it; null or empty
 * codes are ignored and unknown codes are only logged.
 */
package com.taobao.wifi.utils.common;

import android.content.Context;

import com.taobao.wifi.business.BizErrorCodes;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 用来进行错误提示
 * 
 */
public class ErrorRemind {
	private static final String TAG=ErrorRemind.class.getSimpleName();
	/**
	 * 根据错误码查找错误信息并进行提示
	 */
	public static void EorMsgRemind(Context context, String ret) {
		if(ret!=null&&ret.length()>0){
			String message=BizErrorCodes.mErrMap.get(ret);
			TaoWifiSdkLog.i(TAG,message);
			if(message!=null)
			UiHelper.showToast(context, message);
		}
	}
}

/*
 * Reads config values stored as string resources through the application context; with no context,
 * getBoolean gives false, getString an empty string and getInt 0.
 */
package com.taobao.wifi.utils.common;

import com.taobao.wifi.app.WifiAssistApplication;

/**
 * @description 工具类，读取字符串资源中的配置值
 */
public class ConfigReader {
	
	public static boolean getBoolean(int configResId) {
		boolean result = false;
		
		if(WifiAssistApplication.mContext!=null) {
			String value = WifiAssistApplication.mContext.getString(configResId);
			// Any value except "0", even an empty one, counts as true.
			if(!"0".equals(value))
				result = true;
		}
		
		return result;
	}

	public static String getString(int configResId) {
		return WifiAssistApplication.mContext==null?"":WifiAssistApplication.mContext.getString(configResId);
	}
	
	public static int getInt(int configResId) {
		return WifiAssistApplication.mContext==null?0:Integer.parseInt(WifiAssistApplication.mContext.getString(configResId));
	}
}

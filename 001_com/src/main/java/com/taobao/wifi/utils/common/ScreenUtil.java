/*
 * Caches display density and screen size from the application context on first use, normalising
 * them so width is always the shorter side and height the longer, whatever the orientation.
 */
package com.taobao.wifi.utils.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class ScreenUtil {
	
	private static float density;//屏幕密度
	private static int screenWidth;//屏幕宽度
	private static int screenHeight;//屏幕高度
	
	
	public static int getScreenWidth() {
		if(screenWidth==0){
			loadScreenMetrics();
		}
		return screenWidth;
	}
	
	public static int getScreenHeight(){
		if(screenHeight==0){
			loadScreenMetrics();
		}
		return screenHeight;
	}
	
	public static float getScreenDensity() {
		if(density==0){
			loadScreenMetrics();
		}
		return density;
	}
	
	private static void loadScreenMetrics() {
		// WifiAssistApplication.mContext must be set before the first call, since it is
		// dereferenced without a check.
		Resources resource = WifiAssistApplication.mContext.getResources();
		DisplayMetrics temp = resource.getDisplayMetrics();
		density=temp.density;
		//宽度始终取较短的一边
		if(temp.heightPixels<temp.widthPixels){
		    screenWidth = temp.heightPixels;
		    screenHeight = temp.widthPixels;
		    TaoWifiSdkLog.d("tao","config width:"+screenWidth+" height:"+screenHeight); 
		}
		else{
       screenWidth = temp.widthPixels;
       screenHeight = temp.heightPixels;
       TaoWifiSdkLog.d("tao", "config width:" + screenWidth + " height:" + screenHeight);
		}
		
	}
}

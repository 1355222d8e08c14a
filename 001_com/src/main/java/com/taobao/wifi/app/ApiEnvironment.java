/*
 * Maps one integer setting, the mtop_env resource, to one of three environments (online, preview,
 * daily) and derives the per-environment settings other code asks for: app key and secret, the
 * MTOP, WindVane and Agoo modes, and whether logging is on. No method caches the environment, so
 * each call reads the configuration again through GetEnv. A failed read and an unknown number both
 * end up as ONLINE, so callers get one of the three values. The URL helpers build addresses from
 * Constants.domain, and a system property can redirect both API servers.
 */
package com.taobao.wifi.app;

import android.taobao.windvane.config.EnvEnum;

import com.taobao.wifi.R;
import com.taobao.wifi.utils.common.ConfigReader;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.android.agoo.client.Mode;

public class ApiEnvironment {
	public enum URL_ENVIRONMENT {
		ONLINE(0),
		PREVIEW(1),
		DAILY(2);
	    
		private int value = 0;  
		private URL_ENVIRONMENT(int value) {  
			this.value = value;  
		}  
	      
		public int value() {  
			return this.value;  
		}
		
		/**
		 * Takes an int, unlike the generated valueOf(String); any number other than 0, 1 or 2
		 * falls to the default branch, so 7 or -1 yields ONLINE rather than throwing.
		 */
		public static URL_ENVIRONMENT valueOf(int value) {    //手写的从int到enum的转换函数  
		    switch (value) {  
		    case 0 :
		        return ONLINE;  
		    case 1 :
		        return PREVIEW;  
		    case 2 :
		        return DAILY;  
		    default :  
		        return ONLINE;  
		    }  
		}  
		  
	};
	
	/*
	 * 增加环境的判断
	 */
	public static boolean isDaily(){
		return ApiEnvironment.GetEnv() == URL_ENVIRONMENT.DAILY;
	}
	
	public static boolean isOnline(){
		return ApiEnvironment.GetEnv() == URL_ENVIRONMENT.ONLINE;
	}
	
	public static boolean isPreview(){
		return ApiEnvironment.GetEnv() == URL_ENVIRONMENT.PREVIEW;
	}
	/**
	 * appkey
	 */
	public static String getAppKey(){
		URL_ENVIRONMENT env = GetEnv();
		String appKey = "";
		// Online and preview both read the appkey resource; only daily returns a fixed literal,
		// and the default branch keeps appKey set to the online key.
		switch (env) {
		case ONLINE:
			appKey = ConfigReader.getString(R.string.appkey);
			break;
		case PREVIEW:
			// 预发环境用线上的appkey
			appKey = ConfigReader.getString(R.string.appkey);
			break;
		case DAILY:
			// 测试环境的appkey
			appKey = "YOUR_DAILY_APP_KEY";
			break;
		default:
			// 默认为线上
			appKey = ConfigReader.getString(R.string.appkey);
			break;
		}
		return appKey;
	}
	
	public static String getAppSecret(){
		URL_ENVIRONMENT env = GetEnv();
		String appsecret = "";
		// Secrets are literals chosen by environment, not read from resources; online and preview
		// return the same value.
		switch (env) {
		case ONLINE:
			appsecret = "YOUR_APP_SECRET";
			break;
		case PREVIEW:
			appsecret = "YOUR_APP_SECRET";
			break;
		case DAILY:
			appsecret = "YOUR_DAILY_APP_SECRET";
			break;
		default:
			appsecret = "YOUR_APP_SECRET";
		}
		return appsecret;
	}

	/**
	 * 热补丁分组
	 */
	public static String getHotPatchGroup(){
		String hotPatchGroup = ConfigReader.getString(R.string.hotpatchGroup);
		
		return hotPatchGroup;
	}
	
	/**
	 * 得到当前的环境
	 * 
	 * @return 一共三个环境，分别是:测试环境、预发环境和线上环境
	 */
	public static URL_ENVIRONMENT GetEnv(){
		URL_ENVIRONMENT env;
		try{
		   // Any Exception from reading the resource is caught, so a missing or unreadable setting
		   // falls back to ONLINE instead of failing.
		   env = URL_ENVIRONMENT.valueOf(ConfigReader.getInt(R.integer.mtop_env));
		}catch (Exception e){
			// 获取环境配置异常的话，默认修改成线上环境
			env = URL_ENVIRONMENT.ONLINE;
		}
		return env;
	}
	
	/*
	 * MTOP使用的ttid
	 */    
	public static String getTtidForMTOP() {
		return WifiAssistApplication.mContext.getString(R.string.ttid) + "@taowifi_android_" + Constants.getVersionName();
	}
	
	/**
	 * Preview maps to MTOP PREPARE and daily to TEST; anything else is ONLINE.
	 */
	public static EnvModeEnum getModeForMTOP() {
		URL_ENVIRONMENT env = GetEnv();
		EnvModeEnum mode ;
		switch (env) {
		case ONLINE:
			mode = EnvModeEnum.ONLINE;
			break;
		case PREVIEW:
			// 取预发环境
			mode = EnvModeEnum.PREPARE;
			break;
		case DAILY:
			// 取测试环境
			mode = EnvModeEnum.TEST;
			break;
		default:
			mode = EnvModeEnum.ONLINE;
			break;
		}
		return mode;
	}
	
	public static EnvEnum getModeForWindVane() {
		URL_ENVIRONMENT env = GetEnv();
		EnvEnum mode ;
		switch (env) {
		case ONLINE:
			mode = EnvEnum.ONLINE;
			break;
		case PREVIEW:
			// 取预发环境
			mode = EnvEnum.PRE;
			break;
		case DAILY:
			// 取Daily环境
			mode = EnvEnum.DAILY;
			break;
		default:
			mode = EnvEnum.ONLINE;
			break;
		}
		return mode;
	}
	public static Mode getModeForAgoo() {
		URL_ENVIRONMENT env = GetEnv();
		Mode mode ;
		switch (env) {
		case ONLINE:
			mode = Mode.TAOBAO;
			break;
		case PREVIEW:
			// 取预发环境
			mode = Mode.PREVIEW;
			break;
		case DAILY:
			// 取测试环境
			mode = Mode.TEST;
			break;
		default:
			mode = Mode.TAOBAO;
			break;
		}
		return mode;
	}

	/**
	 * Logging is on for preview and daily and off for online; both WindVane and MTOP take their
	 * log switch from this result.
	 */
	public static boolean isOpenLog() {
		URL_ENVIRONMENT env = GetEnv();
		boolean islog ;
		switch (env) {
		case ONLINE:
			islog = false;
			break;
		case PREVIEW:
			// 打开日志
			islog = true;
			break;
		case DAILY:
			// 打开日志
			islog = true;
			break;
		default:
			islog = false;
			break;
		}
		return islog;
	}



	/**
	 * 应用中心首页(H5)，在 Constants.domain 上
	 */
	public static String getHomeUrl(){
		return "http://" + Constants.domain + "/";
	}

	public static String getDefaultUrl(){
		return getHomeUrl();
	}

	/**
	 * 应用中心接口服务器：华北(北京)与华东(杭州)；系统属性 appcenter.baseUrl 把两者指向别的服务器
	 */
	public static String getBjServerUrl(){
		return System.getProperty("appcenter.baseUrl", "http://" + Constants.domain + "/api");
	}

	public static String getHzServerUrl(){
		return System.getProperty("appcenter.baseUrl", "http://hz." + Constants.domain + "/api");
	}
}

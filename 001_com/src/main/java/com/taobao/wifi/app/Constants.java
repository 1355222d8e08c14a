/*
 * Holds app-wide constants and lazily caches device and package values read through
 * WifiAssistApplication.mContext: display size, version info, a channel id, the app key and the
 * first-launch time. Each getter checks a sentinel (0, -1 or empty) in a static field and fills it
 * on first use, so the application context must be set before any getter runs. The ttid and
 * first-launch time are also persisted in SharedPreferences so they survive restarts. The caches
 * are plain statics with no synchronization.
 */
package com.taobao.wifi.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taobao.wifi.R;
import com.taobao.statistic.util.PrefsCompat;
import com.taobao.wifi.utils.common.ConfigReader;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.lang.reflect.Field;

public class Constants {
	private static float density;
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * The int product 7*24*60*60 = 604800 is multiplied by the long 1000l, giving 604,800,000 ms.
	 */
	public static long weekMillis = 7 * 24 * 60 * 60 * 1000l;
	
	public static long minuteMillis = 60  * 1000l;
	/**
	 * 900 seconds times 1000 gives 900,000 ms.
	 */
	public static long quarterHourMillis = (60 *15)  * 1000l;
	
	private static String appKey;
	private static int versionCode = -1;
	private static String packageName;
	private static String versionName;
	private static String ttid;
	private static long startupTime;
	public static String domain = "market.example";
	public static String loginDomain = "login.market.example";
	
	public static int timeoutMillis = 25 * 1000;
	/**
	 * Evaluated once, when the class is first initialized.
	 */
	public static final String wallpaperDir = Environment.getExternalStorageDirectory() + "/taowifi/wallpaper/";
	
	/**
	 * Zero means not loaded yet, so the first call to any of the three display getters fills all
	 * three fields.
	 */
	public static int getScreenWidth() {
		if(screenWidth == 0) {
			initDisplayConfig();
		}
		return screenWidth;
	}
	
	public static int getScreenHeight() {
		if(screenHeight == 0) {
			initDisplayConfig();
		}
		return screenHeight;
	}
	
	public static float getDensity() {
		if(density == 0) {
			initDisplayConfig();
		}
		return density;
	}
	
	private static int statusBarHeightCache = -1;
	/**
	 * Recomputed on every call; returns 0 if the class, field or resource lookup throws.
	 */
	public static int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			// status_bar_height is only reachable through the internal resource class
			Class<?> c = Class.forName(
					"com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			// The static field holds an int resource id, converted through its string form.
			int resId = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = WifiAssistApplication.mContext.getResources()
					.getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}
	
	private static void initDisplayConfig() {
		DisplayMetrics dm = WifiAssistApplication.mContext.getResources().getDisplayMetrics();
		density = dm.density;
		 // Width always gets the shorter side, so a 1920x1080 landscape screen yields width 1080
		 // and height 1920.
		 if (dm.heightPixels < dm.widthPixels) {
			 screenWidth = dm.heightPixels;
		 	 screenHeight = dm.widthPixels;
		 	TaoWifiSdkLog.d("tao", "config width:" + screenWidth + " height:" + screenHeight);
		 } else {
			 screenWidth = dm.widthPixels;
			 screenHeight = dm.heightPixels;
			 TaoWifiSdkLog.d("tao", "config width:" + screenWidth + " height:" + screenHeight);
		 }
	}
	
	public static int getVersionCode() {
		// If the lookup fails, versionCode stays -1 and the next call retries.
		if(versionCode < 0) {
			loadPackageInfo();
		}
		return versionCode;
	}

	public static String getVersionName() {
		if(StringUtils.isEmpty(versionName)) {
			loadPackageInfo();
		}
		return versionName;
	}
	
	/**
	 * Fills packageName, versionCode and versionName together; on NameNotFoundException they keep
	 * their earlier values.
	 */
	private static void loadPackageInfo() {
		packageName = WifiAssistApplication.mContext.getPackageName();
		try {
			PackageInfo pi = WifiAssistApplication.mContext.getPackageManager()
					.getPackageInfo(packageName, 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	
	/**
	 * Checks the in-memory value first, then the "TTID" preferences file, then the config
	 * resource, then the default "600000", and writes the chosen value back so later launches read
	 * it from preferences.
	 */
	public static String getTtid() {
		if (!TextUtils.isEmpty(ttid)) {
			return ttid;
		}
		SharedPreferences sp = WifiAssistApplication.mContext
				.getSharedPreferences("TTID", Context.MODE_PRIVATE);
		String spTTID = sp.getString("ttid", null);
		if (!StringUtils.isEmpty(spTTID)) {
			ttid = spTTID;
			return ttid;
		}
		else {
			ttid = ConfigReader.getString(R.string.ttid);
			if (TextUtils.isEmpty(ttid)) {
				ttid = "600000";
			}
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("ttid", ttid);
			PrefsCompat.apply(edit);
			return ttid;
		}
	}
	
	public static String getUserAgent() {
		// Result is the ttid, then "@taowifi_android_", then the version name, e.g. the default
		// ttid gives a string starting "600000@taowifi_android_".
		return getTtid() + "@taowifi_android_" + getVersionName(); 
	}
	
	public static String getAppKey() {
		// Once a non-empty key is cached, a later change of API environment no longer affects it;
		// an empty config value is looked up again next time.
		if(TextUtils.isEmpty(appKey)) {
			if(ApiEnvironment.isDaily())
				appKey = "YOUR_TEST_APP_KEY";
			else
				appKey = ConfigReader.getString(R.string.appkey);
		}
		return appKey;
	}
	
	/** Time of the first launch, stored once and reused afterwards. */
	public static long getStartupTime() {
		// Zero is the not-set sentinel both in memory and in preferences, so the stored time is
		// from the first call that ever ran.
		if(startupTime == 0) {
			SharedPreferences sp = WifiAssistApplication.mContext
					.getSharedPreferences("com.appcenter.cloud.storage", Context.MODE_PRIVATE);
			long time = sp.getLong("startuptime", 0l);
			if(time == 0) {
				time = System.currentTimeMillis();
				SharedPreferences.Editor editor = sp.edit();
				editor.putLong("startuptime", time);
				PrefsCompat.apply(editor);
			}
			startupTime = time;
		}
		return startupTime;
	}
	
	public static class EmptyHolder {
	}
	
	/**
	 * Each constant names one server interface; the comments on them describe the call.
	 */
	public enum ApiInt {
		/** 登录接口 */
		API_LOGIN,
		/** 退出登录接口 */
		API_LOGOUT,
		/** 升级接口 */
		API_UPDATE,
		/** 套餐接口 */
		API_PACKAGES,
		/** 金币接口 */
		API_COIN,
		/** 在线时长额度接口 */
		API_ONLINE_AMOUNT,
		/** 清楚在线时长接口 */
		API_ONLINE_CLEAN,
		/** 在线接口 */
		API_ONLINE,
		/** 金币兑换接口 */
		API_CONSUME,
		/** 流量兑换接口 */
		API_EXCHANGE,
		/** 可提现流量接口 */
		API_TRAFFIC_SUM,
		/** 提现纪录接口 */
		API_TRAFFIC_RECORD,
		/** 流量提现接口 - 接口必要条件 */
		API_TRAFFIC_TAKE_AVAILABLE,
		/** 流量提现接口 */
		API_TRAFFIC_TAKE,
		/** 申请反馈接口 */
		API_FEEDBACK,
		/** 申请反馈-确认接口 */
		API_ACK,
		/** 连接服务器错误检测登陆接口 */
		API_CLIENT_LOGIN,
		/** 接受服务器错误检测确认登陆接口 */
		API_CLIENT_LOGIN_ACK,
		/** 接受服务器错误检测确认登出接口 */
		API_LOGOUT_ACK,
		/** 获取周围淘点接口 */
		API_NEARBY_WIFI,
		/**验证path dns接口*/
		API_CHECK_DNS,
		/**  客户端log api*/
		API_CLIENT_LOG,
		/** 需要帐号密码进行连接的激活接口 */
		API_ACTIVATE_NEED, 
		/** 不需要帐号密码进行连接的激活接口 */
		API_ACTIVATE
		
	}
}

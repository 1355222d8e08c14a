/*
 * Reads and writes single preference values in Android SharedPreferences, where each allowed key
 * is tied through a static table to the name of the preferences file that holds it. Each getter
 * and setter resolves that file through getPrefFileName before touching storage, then opens it in
 * MODE_PRIVATE through WifiAssistApplication.mContext, so that Context must be set before any
 * call. Writes use commit, which stores synchronously on the calling thread. The rebate helpers at
 * the end build per-user entries by appending "_" and a user id to a mapped key, while still using
 * that mapped key's file.
 */
package com.taobao.wifi.utils.common;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 用户偏好设置工具类
 * 
 *<br>
 */
public class UserPrefs {
    /**
     * 是否已显示引导页面
     */
    public final static String KEY_HAS_SHOW_GUIDE = "has_show_guide";

    /**
     * 无SIM卡时是否已显示提示
     */
    public final static String KEY_HAS_SHOW_NO_SIM = "has_show_no_sim";

    /**
     * 登陆时间
     */
    public final static String LOGIN_TIME = "login_time";

    /**
     * 消息提示开关
     */
    public final static String SETTING_NOTIFY = "notify";

    /**
     * 震动开关
     */
    public final static String SETTING_VIBRATION = "vibration";

    /**
     * 提示音开关
     */
    public final static String SETTING_RING = "ring";

    /**
     * 最后一次通知发送的时间
     */
    public final static String SSID_FOUND_LAST_NOTIFY = "ssid_found_last_notify";

    /**
     * 最后一次升级的版本号
     */
    public final static String LAST_UPDATE_VERSION_CODE = "last_update_version_code";

    /**
     * 熄屏后断网的时间
     */
    public final static String Screen_Off_Broken_Network_Time = "screen_off_broken_network_time";

    /**
     * Shares the "key_new_action" file with KEY_NEW_ACTION_SET and with the literal key
     * "isNew_flowWallet".
     */
    public final static String KEY_NEW_ACTION_SHARECODE = "key_new_action_sharecode";
    
    public final static String KEY_NEW_ACTION_SET = "key_new_action_set";
    
    /**
     * 我的淘宝用户的sid
     */
    public final static String KEY_SID = "sid";
    /**
     * 我的淘宝 用户id
     */
    public final static String KEY_USERID = "userid";
    /**
     * 我的淘宝用户的昵称
     */
    public final static String KEY_NICK = "nick";
    /**
     * 我的淘宝用户的安全校验码
     */
    public final static String KEY_ECODE = "ecode";
    /**
     * 我的淘宝用户的单点登录token
     */
    public final static String KEY_SSOTOKEN = "ssoToken";
    /**
     * 关键是否需要自动登陆下线用户
     */
    public final static String KEY_AUTO_LOGIN_STR = "auto_login";
    /**
     * 闪讯的用户用户名
     */
    public final static String KEY_SSO_USERNAME = "ssoUsername";
    /**
     * 是否刚登陆上
     */
    public final static String KEY_IS_FIRST_LOGIN = "isFirstLogin";
    /**
     * EQUIPID
     */
    public final static String KEY_EQUIPID = "equipId";
    /**
     * 上一次登录的热点ssid
     */
    public final static String KEY_SSID_LAST_LOGIN = "lastLoginSSid";
    /**
     * 上一次检测热点ssid的时间的时间
     */
    public final static String KEY_VERIFY_SSID_LAST_TIME = "verifySSidLastTime";
    /**
     * 曾经检测过的热点的ssid集合
     */
    public final static String KEY_EVER_VERIFY_SSID = "everVerifySSid";
    /**
     * 曾经检测小于15的热点的ssid集合
     */
    public final static String KEY_NOTICED_LESS_15 = "isNoticedLess15";
    /**
     * 曾经检测0Kbps的热点的ssid集合
     */
    public final static String KEY_NOTICED_0 = "isNoticed0";
    /**
     * 返利到账，上网状态位置
     */
    public final static String TRAFFIC_TAKE_STATE = "trafficTakeState";

    /**
     * wifi热点帐号认证后记录此热点位置
     */
    public final static String WIFI_STATE_SUCCESS_POSITION = "wifi_state_success_position";
    /**
     * wifi热点帐号认证后记录此热点SSID
     */
    public final static String WIFI_STATE_SUCCESS_SSID = "wifi_state_success_ssid";
    /**
     * log保存的日志
     */
    public final static String APP_LOG = "appLog";
    /**
     * Kept in the same "appLog" file as APP_LOG.
     */
    public final static String APP_LOG_UP_SERVER = "appLogUpServer";

    /**
     * 返利记录
     */
    public final static String KEY_GIVE_MINUTES = "key_give_minutes";
    /**
     * 返利分钟数Toast
     */
    public final static String KEY_GIVE_MINUTES_TOAST = "key_give_minutes_toast";
    /**
     * 显示差分信号和原有信号toast
     */
    public final static String KEY_SHOW_DIFFERENTIAL_SIGNA = "show_differential_signa";

    // 每个key对应的SharedPreferences文件名
    private final static HashMap<String, String> prefFileNames = new HashMap<String, String>();
    static {
        // Keys mapped to the same name share one preferences file. A key missing from this table
        // cannot be used with any method below, and putting a key in twice would overwrite its
        // earlier file name.
        prefFileNames.put(KEY_HAS_SHOW_NO_SIM, "main");
        prefFileNames.put(LOGIN_TIME, "main");
        prefFileNames.put(KEY_HAS_SHOW_GUIDE, "main");

        prefFileNames.put(SETTING_NOTIFY, "settings");
        prefFileNames.put(SETTING_VIBRATION, "settings");
        prefFileNames.put(SETTING_RING, "settings");

        prefFileNames.put(SSID_FOUND_LAST_NOTIFY, "wifi_global");

        prefFileNames.put(LAST_UPDATE_VERSION_CODE, "main");
        // This key is the only one stored in the file named "5".
        prefFileNames.put(Screen_Off_Broken_Network_Time, "5");
        
        prefFileNames.put(KEY_SID, "userinfo");
        prefFileNames.put(KEY_USERID, "userinfo");
        prefFileNames.put(KEY_NICK, "userinfo");
        prefFileNames.put(KEY_ECODE, "userinfo");
        prefFileNames.put(KEY_SSOTOKEN, "userinfo");
        prefFileNames.put(KEY_AUTO_LOGIN_STR, "userinfo");
        prefFileNames.put(KEY_SSO_USERNAME, "userinfo");
        prefFileNames.put(KEY_IS_FIRST_LOGIN, "userinfo");
        prefFileNames.put(KEY_EQUIPID, "userinfo");
        
        prefFileNames.put(KEY_SSID_LAST_LOGIN, "verifyinfo");
        prefFileNames.put(KEY_VERIFY_SSID_LAST_TIME, "verifyinfo");
        prefFileNames.put(KEY_EVER_VERIFY_SSID, "verifyinfo");
        prefFileNames.put(KEY_NOTICED_LESS_15, "verifyinfo");
        prefFileNames.put(KEY_NOTICED_0, "verifyinfo");

        prefFileNames.put(TRAFFIC_TAKE_STATE, "trafficinfo");
        
        prefFileNames.put(APP_LOG,"appLog");
        prefFileNames.put(APP_LOG_UP_SERVER,"appLog");
        
        prefFileNames.put(WIFI_STATE_SUCCESS_POSITION, "wifi_state");
        prefFileNames.put(WIFI_STATE_SUCCESS_SSID, "wifi_state");

        // The rebate helpers below add "_" plus a user id to KEY_GIVE_MINUTES and
        // KEY_GIVE_MINUTES_TOAST but look up the file by the bare constant, so those per-user
        // entries all land in this "key_give_minutes" file.
        prefFileNames.put(KEY_GIVE_MINUTES, "key_give_minutes");
        prefFileNames.put(KEY_GIVE_MINUTES_TOAST, "key_give_minutes");
        prefFileNames.put(KEY_SHOW_DIFFERENTIAL_SIGNA, "key_give_minutes");

        prefFileNames.put(KEY_NEW_ACTION_SHARECODE, "key_new_action");
        prefFileNames.put(KEY_NEW_ACTION_SET, "key_new_action");
        // Mapped by a literal string rather than a constant, so callers must pass exactly
        // "isNew_flowWallet".
        prefFileNames.put("isNew_flowWallet", "key_new_action");
        
    }

    /**
     * Every accessor goes through this lookup, so an unregistered key is never read from or
     * written to any file. For example, getUserPref("foo", 0) throws IllegalArgumentException
     * instead of returning 0.
     */
    private static String getPrefFileName(String key) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("key == null or key is empty");
        }

        // A null result from the HashMap means the key was never registered in the static block.
        String name = UserPrefs.prefFileNames.get(key);

        if (name == null) {
            throw new IllegalArgumentException("no name mapped to to key " + key);
        }

        return name;
    }

    public static boolean containsKey(String key) {
        // Tells an entry that is stored apart from one that is absent, which the getters cannot do
        // because they return the caller's default in both cases.
        return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).contains(key);
    }

    public static boolean getUserPref(String key, boolean defaultBoolean) {
        // If the value stored under key has another type, such as an int, getBoolean throws
        // ClassCastException, so each key must always be used with one value type.
        return WifiAssistApplication.mContext
           .getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE)
           .getBoolean(key, defaultBoolean);
    }

    /**
     * The overload is picked by the static type of the default, so getUserPref(key, 0) chooses
     * this int version. A value written through the long setter must be read with a long default
     * such as 0L.
     */
    public static int getUserPref(String key, int defaultInt) {
        return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).getInt(key, defaultInt);
    }

    public static long getUserPref(String key, long defaultLong) {
        return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).getLong(key, defaultLong);
    }

    public static String getUserPref(String key, String defaultString) {
        // A null default is allowed and is returned as is when the key is absent.
        return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).getString(key, defaultString);
    }

    public static void setUserPref(String key, boolean value) {
    	
        // commit writes to storage before returning and blocks the calling thread, and every
        // setter in this class does the same.
        WifiAssistApplication.mContext
           .getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE)
           .edit()
           .putBoolean(key, value)
           .commit();
    }

    public static void setUserPref(String key, int value) {
        WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void setUserPref(String key, long value) {
        WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static void setUserPref(String key, String value) {
        // Passing a null value makes SharedPreferences remove the entry, so a later read returns
        // the caller's default.
        WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(key), Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
    
    public static void setUserPrefCurrentDate(String key, String formatDate) {
    	// Returns without writing on null input, but an empty key still reaches getPrefFileName
    	// and throws.
    	if (key == null || formatDate == null) {
    		return;
    	}
    	
    	// formatDate is a SimpleDateFormat pattern, so "yyyy-MM-dd" stores today's date in that
    	// form, while an invalid pattern makes the constructor throw IllegalArgumentException.
    	SimpleDateFormat dateFlag = new SimpleDateFormat(formatDate);
    	String formattedDate = dateFlag.format(new Date());
    	
    	// The date is stored as a String, so it must be read back through the String overload of
    	// getUserPref.
    	UserPrefs.setUserPref(key, formattedDate);
    }
    
    /**
     * 记录用户返利的日期(当前日期)
     * @param userId
     */
    public static void setKeyGiveMinutes (String userId) {
    	// With userId "42" the entry key is "key_give_minutes_42", and a null userId yields
    	// "key_give_minutes_null". The value is the yyyy-MM-dd date from
    	// StringUtils.getCurrentTime.
    	WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(KEY_GIVE_MINUTES), Context.MODE_PRIVATE).edit().putString(KEY_GIVE_MINUTES+"_"+userId, StringUtils.getCurrentTime()).commit();
    }
    
    /**
     * 获取用户返利的日期
     * @param userId
     * @return
     */
    public static String getKeyGiveMinutes (String userId) {
    	// Reads the per-user entry that setKeyGiveMinutes writes, from the same file. An empty
    	// result means no date is recorded for that user; otherwise the value is in
    	// StringUtils.getCurrentTime's yyyy-MM-dd form.
    	return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(KEY_GIVE_MINUTES), Context.MODE_PRIVATE).getString(KEY_GIVE_MINUTES+"_"+userId, "");
    }
    
    /**
     * 设置toast是否显示
     * @param userId
     * @param isShow true：显示  false：不显示
     */
    public static void setKeyGiveMinutesToast (String userId, boolean isShow) {
    	// With userId "42" the entry key is "key_give_minutes_toast_42", and it is stored in the
    	// "key_give_minutes" file mapped to KEY_GIVE_MINUTES_TOAST.
    	WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(KEY_GIVE_MINUTES_TOAST), Context.MODE_PRIVATE).edit().putBoolean(KEY_GIVE_MINUTES_TOAST+"_"+userId, isShow).commit();
    }
    
    /**
     * 获取toast的显示状态
     * @param userId
     * @return
     */
    public static boolean getKeyGiveMinutesToast (String userId) {
    	// The default is true, so the toast counts as shown for a user until
    	// setKeyGiveMinutesToast(userId, false) has stored a value.
    	return WifiAssistApplication.mContext.getSharedPreferences(getPrefFileName(KEY_GIVE_MINUTES_TOAST), Context.MODE_PRIVATE).getBoolean(KEY_GIVE_MINUTES_TOAST+"_"+userId, true);
    }

}

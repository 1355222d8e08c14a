package com.taobao.wifi.business.login;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;

/**
 * 登录状态的静态入口：the signed-in account as the session store holds it, and whether this
 * client has been activated.
 */
public class LoginManager {

	private static final String PREFS = "login_state";
	private static final String KEY_ACTIVATED = "client_activated";

	private static SessionManager session() {
		return SessionManager.getInstance(WifiAssistApplication.mContext);
	}

	public static boolean isLoggedIn() {
		return session().checkSessionValid();
	}

	public static String getUserName() {
		return session().getUserName();
	}

	public static String getSid() {
		return session().getSid();
	}

	public static String getEcode() {
		return session().getEcode();
	}

	/**
	 * 切换账号：an account was signed in on this device before the current sign-in page.
	 */
	public static boolean isConvertAccount() {
		return !TextUtils.isEmpty(session().getOldNick());
	}

	public static boolean isClientActivated() {
		return WifiAssistApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				.getBoolean(KEY_ACTIVATED, false);
	}

	public static void setActivated(boolean activated) {
		WifiAssistApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(KEY_ACTIVATED, activated).commit();
	}
}

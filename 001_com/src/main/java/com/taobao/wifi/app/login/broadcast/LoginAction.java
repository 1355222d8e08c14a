package com.taobao.wifi.app.login.broadcast;

/**
 * 登录广播：the constant's name() is the broadcast action.
 */
public enum LoginAction {
	NOTIFY_LOGIN_SUCCESS,
	NOTIFY_LOGIN_FAILED,
	NOTIFY_LOGIN_CANCEL,
	NOTIFY_LOGOUT,
	NOTIFY_USER_LOGIN,
	SSO_LOGIN_ACTION
}

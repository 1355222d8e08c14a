package com.taobao.wifi.business.sync;

import android.content.Context;

import com.taobao.wifi.app.login.session.SessionManager;

/**
 * 登录成功后清理：the events recorded while the session was invalid were sent with this login
 * (as its referer) and are spent.
 */
public class SessionCleaner {

	private final Context context;

	public SessionCleaner(Context context) {
		this.context = context;
	}

	public void clean() {
		SessionManager.getInstance(context).removeEventTrace();
	}
}

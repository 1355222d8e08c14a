package com.taobao.wifi.business.sync;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.datebase.entity.User;

/**
 * 登录后本地数据同步：the signed-in account of the session becomes the app's cached User (logout
 * drops it again, in LoginBroadcastReceiver).
 */
public class LocalDataSyncer {

	private final Context context;

	public LocalDataSyncer(Context context) {
		this.context = context;
	}

	public void sync() {
		SessionManager session = SessionManager.getInstance(context);
		if (TextUtils.isEmpty(session.getSid())) {
			return;
		}
		User old = WifiAssistApplication.getUser_2();
		User user = new User();
		// The same account keeps its first login time and share state.
		if (old != null && TextUtils.equals(old.getNick(), session.getNick())) {
			user.setFirstLoginTime(old.getFirstLoginTime());
			user.setShareCheck(old.getShareCheck());
			user.setShareCode(old.getShareCode());
		}
		user.setNick(session.getNick());
		user.setUid(session.getUserId());
		user.setSid(session.getSid());
		user.setEcode(session.getEcode());
		user.setSsoToken(session.getSsoToken());
		user.setAutoToken(session.getLoginToken());
		user.setLastLoginTime(System.currentTimeMillis());
		WifiAssistApplication.setUser(user);
	}
}

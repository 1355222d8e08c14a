package com.taobao.wifi.business.account;

import android.content.Context;

import com.taobao.wifi.business.connect.NetWorkUtils;

/**
 * 账号登录前的检查：登录请求发出前确认当前有可用网络。
 */
public class LoginPrecheck {
	private final Context context;

	public LoginPrecheck(Context context) {
		this.context = context;
	}

	/**
	 * @return 有已连接的网络时为true
	 */
	public boolean check() {
		return NetWorkUtils.isConnected(context);
	}
}

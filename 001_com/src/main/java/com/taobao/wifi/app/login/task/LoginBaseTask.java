/*
 * Runs a login step so that any Exception from excuteTask resets the login flag through
 * LoginConstants and is logged as a warning instead of propagating.
 */
package com.taobao.wifi.app.login.task;

import android.util.Log;

import com.taobao.wifi.app.login.constants.LoginConstants;

public abstract class LoginBaseTask implements Runnable{
	
	public static final String TAG = "LoginTask";
	/**
	 * 该方法由每个继承LoginBaseTask的类来实现，执行具体任务
	 */
	public abstract void excuteTask();

	@Override
	public void run() {
		try {
			excuteTask();
		} catch (Exception e) {
			LoginConstants.resetLoginFlag();
			Log.w(TAG, "LoginTask excute failed, reset login status; message=" + e.getMessage());
			e.printStackTrace();
		}
	}

}

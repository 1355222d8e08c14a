package com.taobao.wifi.business.share;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.business.message.ActivateShareApi;
import com.taobao.wifi.business.mtop.MtopResult;

/**
 * 分享：after login the server is asked whether this account's share is checked; the answer is
 * kept on the cached User. Runs on its own thread.
 */
public class ShareBusiness {

	private final Context context;

	public ShareBusiness(Context context) {
		this.context = context;
	}

	public void request() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				MtopResult result = new ActivateShareApi(context).shareCheck();
				User user = WifiAssistApplication.getUserCopy();
				if (user != null) {
					user.setShareCheck(result.isSuccess());
					WifiAssistApplication.setUser(user);
				}
			}
		}, "ShareBusiness").start();
	}
}

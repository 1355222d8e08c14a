package com.taobao.wifi.business.sync;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.utils.common.UserPrefs;

/**
 * 本地数据同步：the connection log that AppLogUtils collects for the server ("appLogUpServer") is
 * uploaded, and dropped once the server has it. Runs on its own thread.
 */
public class LocalDataSyncer {

	private static final String KEY_UP_LOG = "appLogUpServer";

	private final Context context;

	public LocalDataSyncer(Context context) {
		this.context = context;
	}

	public void sync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String log = UserPrefs.getUserPref(KEY_UP_LOG, "");
				if (TextUtils.isEmpty(log)) {
					return;
				}
				MtopResult result = new ServerSyncService(context).uploadLog(log);
				if (result != null && result.isSuccess()) {
					// Lines appended while the upload ran stay for the next sync.
					String now = UserPrefs.getUserPref(KEY_UP_LOG, "");
					UserPrefs.setUserPref(KEY_UP_LOG, now.startsWith(log) ? now.substring(log.length()).trim() : now);
				}
			}
		}, "LocalDataSyncer").start();
	}
}

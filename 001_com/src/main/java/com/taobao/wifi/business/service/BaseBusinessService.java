package com.taobao.wifi.business.service;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.taobao.wifi.business.datebase.DatabaseHelper;

/**
 * 业务服务基类：持有 Context，并提供业务数据库（taowifi.db）的 OrmLite helper
 */
public class BaseBusinessService {

	protected Context context;

	private DatabaseHelper databaseHelper;

	public BaseBusinessService(Context context) {
		this.context = context;
	}

	/**
	 * 第一次使用时从 OpenHelperManager 取得，之后复用同一个 helper
	 */
	protected DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		}
		return databaseHelper;
	}
}

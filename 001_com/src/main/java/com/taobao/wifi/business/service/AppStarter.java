package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.datebase.dao.AppSetDao;
import com.taobao.wifi.business.datebase.entity.AppSet;

/**
 * 应用启动信息：首次/最近打开时间及服务端下发的配置，保存在 taowifi.db 的唯一一条 AppSet 记录中
 */
public class AppStarter extends BaseBusinessService {

	public AppStarter(Context context) {
		super(context);
	}

	/**
	 * 读取启动信息，尚未打开过时返回null
	 */
	public AppSet getAppSet() {
		return getDatabaseHelper().getAppSetDao().getAppSet();
	}

	/**
	 * 记录一次打开：第一次打开时创建记录，之后只更新最近打开时间，并同步到全局
	 */
	public void openApp() {
		AppSetDao dao = getDatabaseHelper().getAppSetDao();
		AppSet appSet = dao.getAppSet();
		long now = System.currentTimeMillis();
		if (appSet == null) {
			appSet = new AppSet();
			appSet.setFirstOpenTime(now);
		}
		appSet.setLastOpenTime(now);
		dao.createOrUpdate(appSet);
		WifiAssistApplication.setAppSet(appSet);
	}
}

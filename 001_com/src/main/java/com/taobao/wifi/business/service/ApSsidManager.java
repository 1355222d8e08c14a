package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.service.ApConnectorManager;

import java.util.List;

/**
 * 支持的热点：从 wificonnect 数据库读出 ssid 列表，填充全局的 apSsidMap 与 showSsidMap
 */
public class ApSsidManager {

	private final ApConnectorManager apConnectorManager;

	public ApSsidManager(Context context) {
		apConnectorManager = new ApConnectorManager(context);
	}

	/**
	 * 以 ssid 为键缓存全部支持的热点
	 */
	public void initApSsidMap() {
		List<ApSsid> apSsids = apConnectorManager.getAllApSsids();
		WifiAssistApplication.apSsidMap.clear();
		if (apSsids != null) {
			for (ApSsid apSsid : apSsids) {
				WifiAssistApplication.apSsidMap.put(apSsid.getSsid(), apSsid);
			}
		}
	}

	/**
	 * 以显示名为键缓存要展示的热点（同一显示名只保留一条）
	 */
	public void initShowSsidMap() {
		List<ApSsid> apSsids = apConnectorManager.loadApSsids();
		WifiAssistApplication.showSsidMap.clear();
		if (apSsids != null) {
			for (ApSsid apSsid : apSsids) {
				WifiAssistApplication.showSsidMap.put(apSsid.getShowSsid(), apSsid);
			}
		}
	}
}

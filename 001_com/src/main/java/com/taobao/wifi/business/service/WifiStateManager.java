/*
 * Keeps per-hotspot connection state in step across the POI service, a local WifiState table and
 * the in-memory WifiAssistApplication.wifiStateMap. initWifiState sends the scanned hotspots to
 * the service and writes each returned connSuc value to both the table and the map.
 * saveWifiPassword writes a password the same way, and getWifiState reads only from the map,
 * filling it from the table when the map is empty. All three build the map key as bssid,
 * underscore, ssid.
 */
package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.datebase.dao.WifiStateDao;
import com.taobao.wifi.business.message.PoiService;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.poi.MtopAlicomTaowifiPoiWifiStateResponseData;
import com.taobao.wifi.business.poi.WifiState;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.wificonnect.common.Result;

import java.sql.SQLException;
import java.util.List;

/**
 * 状态管理业务
 */
public class WifiStateManager extends BaseBusinessService {
	private PoiService poiClient;
	
	public WifiStateManager(Context context) {
		super(context);
		poiClient = new PoiService(context);
	}
	
	/**
	 * 初始化附近热点状态
	 */
	public void initWifiState() {
		StringBuffer ssids = new StringBuffer();
		Result<List<WifiSsid>> result = WifiSsid.initWifiSsidList();
		if (result.isSuccess()) {
			for (WifiSsid ssid : result.getData()) {
				if (ssids.length() > 0) {
					ssids.append(",");
				}
				// Each entry is the bssid directly followed by the ssid with no separator, and
				// entries are comma-joined; for example 00:11 with Home and 00:22 with Cafe give
				// "00:11Home,00:22Cafe".
				ssids.append(ssid.getBssid()).append(ssid.getSsid());
			}
		}
		
		// No request is made when the scan failed or found no hotspot.
		if (ssids.length() > 0) {
			MtopResult<MtopAlicomTaowifiPoiWifiStateResponseData> mtopResult
				= poiClient.getPoiWifiState(ssids.toString());
			if (mtopResult.isSuccess() && mtopResult.getData() != null) {
				if (mtopResult.getData() != null && mtopResult.getData().getResult() != null) {
					WifiStateDao dao = this.getDatabaseHelper().getWifiStateDao();
					if (dao != null) {
						for (WifiState state : mtopResult.getData().getResult()) {
							// An existing row for the same ssid and bssid is reused and only its
							// connSuc is overwritten, so a saved password is kept.
							com.taobao.wifi.business.datebase.entity.WifiState dbState =
								dao.getBySsidAndBssid(state.getSsid(), state.getBssid());
							if (dbState == null) {
								dbState = new com.taobao.wifi.business.datebase.entity.WifiState();
								dbState.setSsid(state.getSsid());
								dbState.setBssid(state.getBssid());
							}
							dbState.setConnSuc(state.getConnSuc());
							dao.createOrUpdate(dbState);
							
							String key = dbState.getBssid() + "_" + dbState.getSsid();
							WifiAssistApplication.wifiStateMap.put(key, dbState);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 根据热点名称获取相应的状态
	 */
	public com.taobao.wifi.business.datebase.entity.WifiState getWifiState(String ssid, String bssid) {
		com.taobao.wifi.business.datebase.entity.WifiState wifiState = null;
		// The table is read only while the map is empty; once anything is cached, rows written
		// outside this class are not reloaded here.
		if (WifiAssistApplication.wifiStateMap.isEmpty()) {
			//如果内存中没有数据则从数据库中获取
			WifiStateDao wifiStateDao = this.getDatabaseHelper().getWifiStateDao();
			if (wifiStateDao != null) {
				try {
					List<com.taobao.wifi.business.datebase.entity.WifiState> wifiStateList
						= wifiStateDao.queryForAll();
					if (wifiStateList != null && !wifiStateList.isEmpty()) {
						for (com.taobao.wifi.business.datebase.entity.WifiState state : wifiStateList) {
							// Rows with an empty ssid are skipped, since a lookup with an empty
							// ssid returns null without touching the map.
							if (!TextUtils.isEmpty(state.getSsid())) {
								String saveKey = state.getBssid() + "_" + state.getSsid();
								WifiAssistApplication.wifiStateMap.put(saveKey, state);
							}
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		if (!TextUtils.isEmpty(ssid)) {
			// A null bssid becomes the text "null" in the key, which matches rows cached with a
			// null bssid.
			String key = bssid + "_" + ssid;
			wifiState = WifiAssistApplication.wifiStateMap.get(key);
		}
		
		return wifiState;
	}
	
	/**
	 * 保存wifi密码
	 */
	public void saveWifiPassword(String ssid, String bssid, String password) {
		WifiStateDao dao = this.getDatabaseHelper().getWifiStateDao();
		if (dao != null) {
			com.taobao.wifi.business.datebase.entity.WifiState dbState
				= dao.getBySsidAndBssid(ssid, bssid);
			if (dbState == null) {
				dbState = new com.taobao.wifi.business.datebase.entity.WifiState();
				dbState.setSsid(ssid);
				dbState.setBssid(bssid);
				// A row created only to hold a password starts with connSuc "0".
				dbState.setConnSuc("0");
			}
			dbState.setPassword(password);
			dao.createOrUpdate(dbState);
			
			String key = dbState.getBssid() + "_" + dbState.getSsid();
			WifiAssistApplication.wifiStateMap.put(key, dbState);
		}
	}
}

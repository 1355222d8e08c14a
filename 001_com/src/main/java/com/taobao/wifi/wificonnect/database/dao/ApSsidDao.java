/*
 * DAO for ApSsid rows that adds a query returning the distinct showSsid and brief pairs.
 */
package com.taobao.wifi.wificonnect.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.sql.SQLException;
import java.util.List;

public class ApSsidDao extends BaseDaoImpl<ApSsid, Integer> {

	public static final String TAG = ApSsidDao.class.getName();

	public ApSsidDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, ApSsid.class);
	}

	/**
	 * Returns one row per distinct (showSsid, brief) pair, with the other columns taken from one
	 * row of each group. Returns null, not an empty list, when the query fails.
	 */
	public final List<ApSsid> getShowSsidList() {
		List<ApSsid> showSsidList = null;
		try {
			showSsidList = queryBuilder().groupBy("showSsid").groupBy("brief").query();
		}
		catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "getShowSsidList error", e);
		}
		return showSsidList;
	}
}

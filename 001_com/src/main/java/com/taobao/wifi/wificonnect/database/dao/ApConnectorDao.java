package com.taobao.wifi.wificonnect.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;

import java.sql.SQLException;

public class ApConnectorDao extends BaseDaoImpl<ApConnector, Integer> {

	public static final String TAG = ApConnectorDao.class.getName();

	public ApConnectorDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, ApConnector.class);
	}

	/**
	 * Returns the first row ordered by lastConnectedTime descending among rows with a non-null
	 * time. Returns null when none exist or the query fails.
	 */
	public final ApConnector getLastConnected() {
		ApConnector lastConnected = null;
		try {
			lastConnected = queryBuilder().orderBy("lastConnectedTime", false).where().isNotNull("lastConnectedTime").queryForFirst();
        }
        catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "getLastConnected error", e);
		}
		return lastConnected;
	}
}

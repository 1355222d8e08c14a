/*
 * Data access for WifiState rows, looked up by the network's ssid and bssid pair.
 */
package com.taobao.wifi.business.datebase.dao;

import android.text.TextUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.business.datebase.entity.WifiState;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.sql.SQLException;

public class WifiStateDao extends BaseDaoImpl<WifiState, Integer>{

    public WifiStateDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, WifiState.class);
    }

    public WifiState getBySsidAndBssid(String ssid, String bssid) {
        WifiState data = null;
        // Only ssid is checked; an empty ssid returns null without querying, while bssid goes into
        // the condition exactly as passed.
        if(TextUtils.isEmpty(ssid)){
            return data;
        }
        try {
            // Both columns must match, and since neither is unique, the first matching row is
            // returned.
            data = queryForFirst(queryBuilder().where().eq("ssid",
                    ssid).and().eq("bssid", bssid).prepare());
        } catch (SQLException e) {
            TaoWifiSdkLog.printStackTrace (e);
        }
        return data;
    }

}

/*
 * Data access for TrafficSum rows, looked up by their unique userId column.
 */
package com.taobao.wifi.business.datebase.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.business.datebase.entity.TrafficSum;

import java.sql.SQLException;

public class TrafficSumDao extends BaseDaoImpl<TrafficSum, Integer> {

    public TrafficSumDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, TrafficSum.class);
    }

    /**
     * A null or empty userId, or no matching row, returns null.
     */
    public TrafficSum getTrafficSumByUId(String userId) {
        return this.findOne("userId", userId);
    }
}

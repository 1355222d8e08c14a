/*
 * Data-access object for ApSsid rows keyed by an Integer id: it fetches one row by its real ssid
 * through the inherited findOne helper, and lists rows grouped by display name and description
 * through ORMLite's query builder.
 */
package com.taobao.wifi.business.datebase.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.business.datebase.entity.ApSsid;

import java.sql.SQLException;
import java.util.List;

//ap ssid的dao
public class ApSsidDao extends BaseDaoImpl<ApSsid,Integer>{
	public ApSsidDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, ApSsid.class);
	}
	
	public ApSsid getBySsid(String ssid){
		return super.findOne("ssid", ssid);
	}
	//按showSsid和brief分组获取ssid列表，出错时返回null
	public List<ApSsid> getShowSsidList(){
		List<ApSsid> apSsids = null;
		try {
			// Rows with the same showSsid and brief collapse into one result, so two real ssids
			// shown under one name with one description give a single entry.
			apSsids = queryBuilder().groupBy("showSsid").groupBy("brief").query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return apSsids;
	}
}

package com.taobao.wifi.business.datebase.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.taobao.wifi.business.datebase.entity.AppSet;

import java.sql.SQLException;

//app启动信息的dao，表中只有一条记录
public class AppSetDao extends BaseDaoImpl<AppSet, Integer> {

	public AppSetDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, AppSet.class);
	}

	/**
	 * 取唯一的一条记录，没有或出错时返回null
	 */
	public AppSet getAppSet() {
		AppSet appSet = null;
		try {
			appSet = queryBuilder().queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return appSet;
	}
}

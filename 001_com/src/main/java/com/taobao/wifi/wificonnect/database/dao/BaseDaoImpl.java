/*
 * Extends ORMLite's BaseDaoImpl so that subclasses get lookup, insert, clear and list operations
 * that log a SQLException and return null or 0 instead of throwing. Each concrete DAO subclass
 * fixes the entity type, and clearTable reads that type back by reflection.
 */
package com.taobao.wifi.wificonnect.database.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class BaseDaoImpl<T, ID> extends com.j256.ormlite.dao.BaseDaoImpl<T, ID> implements BaseDao<T, ID> {

	public static final String TAG = BaseDaoImpl.class.getName();

	protected BaseDaoImpl(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	/**
	 * Returns the first row whose column equals the given string, or null when no row matches or
	 * the query fails.
	 */
	public final T findOne(String columnName, String value) {
		T obj = null;
		try {
			PreparedQuery<T> preparedQuery = queryBuilder().where().eq(columnName, value).prepare();
			obj = queryForFirst(preparedQuery);
        }
        catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "findOne error", e);
		}
		return obj;
	}

	@Override
	public List<T> queryForFieldValues(Map<String, Object> fieldValues) throws SQLException {
		return super.queryForFieldValues(fieldValues);
	}

	@Override
	public Dao.CreateOrUpdateStatus createOrUpdate(T data) {
		Dao.CreateOrUpdateStatus createOrUpdateStatus = null;
		try {
			createOrUpdateStatus = super.createOrUpdate(data);
		}
		catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "createOrUpdate error", e);
		}
		return createOrUpdateStatus;
	}

	@Override
	public int create(T data) {
		int num = 0;
		try {
			num = super.create(data);
		}
		catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "create error", e);
		}
		return num;
	}

	public final int clearTable() {
		int num = 0;
		@SuppressWarnings("unchecked")
		Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		try {
			// Deletes every row but keeps the table; the method returns 0 if this fails.
			num = TableUtils.clearTable(getConnectionSource(), clazz);
		}
		catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "clear error", e);
		}
		return num;
	}

	@Override
	public List<T> queryForAll() {
		// Returns null on failure, which differs from the empty list an empty table gives.
		List<T> list = null;
		try {
			list = super.queryForAll();
        }
        catch (SQLException e) {
			TaoWifiSdkLog.e(TAG, "queryForAll error", e);
		}
		return list;
	}
}

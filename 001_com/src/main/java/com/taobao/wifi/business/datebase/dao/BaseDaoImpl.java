/*
 * Wraps ORMLite's base DAO so that lookups, inserts and table clears log SQL failures and return a
 * fallback value instead of throwing. Concrete DAOs subclass it with a fixed entity type and call
 * findOne or findList with a column name and a string value. Empty arguments short-circuit to null
 * without touching the database.
 */
package com.taobao.wifi.business.datebase.dao;

import android.text.TextUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.List;

public class BaseDaoImpl<T, ID> extends com.j256.ormlite.dao.BaseDaoImpl<T, ID> implements BaseDao<T, ID> {
    private static final String TAG = BaseDaoImpl.class.getName();

    protected BaseDaoImpl(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }


    @Override
    public T findOne(String properName, String value) {
        T obj = null;
        // Either argument null or empty returns null without a query, the same result as no
        // matching row.
        if (!TextUtils.isEmpty(properName) && !TextUtils.isEmpty(value)) {
            try {
                // Only the first matching row is read; this catches any Exception, wider than the
                // SQLException caught in findList.
                obj = queryForFirst(queryBuilder().where().eq(properName,
                        value).prepare());
            } catch (Exception e) {
                TaoWifiSdkLog.printStackTrace (e);
            }
        }
        return obj;
    }


    @Override
    public List<T> findList(String properName, String value){
        List<T> list = null;

        if (!TextUtils.isEmpty(properName) && !TextUtils.isEmpty(value)) {
            try {
                // Returns null rather than an empty list when the arguments are empty or the query
                // fails, so callers must check for null.
                list = queryForEq(properName, value);
            } catch (SQLException e) {
                TaoWifiSdkLog.printStackTrace(e);
            }

        }
        return list;
    }


    // The entity class is taken from the concrete subclass's generic superclass
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public int clear() {
        int count = 0;
        // For TrafficSumDao the generic superclass is BaseDaoImpl<TrafficSum, Integer>, so index 0
        // yields TrafficSum.class; this needs the runtime class to extend BaseDaoImpl directly
        // with concrete type arguments.
        Class entityClass = ((Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            count = TableUtils.clearTable(getConnectionSource(), entityClass);
        } catch (SQLException e) {
            TaoWifiSdkLog.printStackTrace(e);
        }
        return count;
    }



    @Override
    public CreateOrUpdateStatus createOrUpdate(T data) {
        // A null input and a failed write both give null; the entity class name is logged to show
        // which table failed.
        CreateOrUpdateStatus result = null;
        if (data != null) {
            try {
                result = super.createOrUpdate(data);
            } catch (SQLException e) {
                TaoWifiSdkLog.printStackTrace (e);
                TaoWifiSdkLog.e(TAG, data.getClass().getName());
            }
        }
        return result;
    }

    @Override
    public int create(T data) {
        // Returns 0 for a null input or a failure, otherwise the count ORMLite reports for the
        // insert.
        int result = 0;
        if (data != null) {
            try {
                result = super.create(data);
            } catch (SQLException e) {
                TaoWifiSdkLog.printStackTrace (e);
                TaoWifiSdkLog.e(TAG, data.getClass().getName());
            }
        }
        return result;
    }

}

/*
 * Extends the ORMLite Dao with single-row and list lookups by one column value, plus a table wipe.
 */
package com.taobao.wifi.business.datebase.dao;

import com.j256.ormlite.dao.Dao;

import java.util.List;

public interface BaseDao<T, ID> extends Dao<T, ID>{

    T findOne(String properName, String value);

    List<T> findList(String properName, String value);

    int clear();

}

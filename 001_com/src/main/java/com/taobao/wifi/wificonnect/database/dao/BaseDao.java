/*
 * Interface that extends ORMLite's Dao without adding any methods.
 */
package com.taobao.wifi.wificonnect.database.dao;

import com.j256.ormlite.dao.Dao;

public interface BaseDao<T, ID> extends Dao<T, ID> {

}

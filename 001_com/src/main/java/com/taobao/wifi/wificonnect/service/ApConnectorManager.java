/*
 * Chooses and builds the connector object for an access point, and reads and writes access point
 * and ssid rows through the shared database helper. The constructor fills a table from string keys
 * to connector class names. getConnector resolves a class name for an ApConnector entity through
 * that table, creates the connector by reflection and returns a Result rather than throwing. The
 * other methods pass straight through to the ApConnector and ApSsid DAOs, and initApSsids replaces
 * the whole ssid table with a preset list.
 */
package com.taobao.wifi.wificonnect.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.connector.BaseApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.CMCC_DefaultApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaNet_ZjApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_AhApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_BjApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_DefaultApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_HnApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_NcApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_NjApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_SnApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_SyApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_WhApConnector;
import com.taobao.wifi.wificonnect.connect.connector.client.ChinaUnicom_ZjApConnector;
import com.taobao.wifi.wificonnect.connect.connector.server.InCity_ZjApConnector;
import com.taobao.wifi.wificonnect.connect.connector.server.InTime_ZjApConnector;
import com.taobao.wifi.wificonnect.database.dao.ApSsidDao;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * an ap connector management
 */
public class ApConnectorManager extends BaseService {
    public static final String TAG = ApConnectorManager.class.getName();

    /**
     * Maps a key to a fully qualified connector class name. It is filled only in the constructor
     * and read only by getConnector, and several keys share one class.
     */
    private Map<String, String> connectorClassMap = new HashMap<String, String>();

    public ApConnectorManager(Context context) {
	super(context);

	// keys are matched against connectorKey, hostPort or ssid
	connectorClassMap.put("124.160.12.181:7080", ChinaUnicom_ZjApConnector.class.getName());
	connectorClassMap.put("wlan.tj.chinaunicom.cn:80", ChinaUnicom_BjApConnector.class.getName());
	connectorClassMap.put("58.242.1.187:888", ChinaUnicom_NjApConnector.class.getName());
	connectorClassMap.put("58.240.51.118:80", ChinaUnicom_AhApConnector.class.getName());
	connectorClassMap.put("202.106.46.37:80", ChinaUnicom_BjApConnector.class.getName());
	connectorClassMap.put("123.138.234.240:18080", ChinaUnicom_SnApConnector.class.getName());
	// These two keys have no port, so they match only a hostPort given in exactly that form,
	// because lookups are exact HashMap matches.
	connectorClassMap.put("60.19.21.196", ChinaUnicom_SyApConnector.class.getName());
	connectorClassMap.put("221.13.223.146", ChinaUnicom_HnApConnector.class.getName());
	connectorClassMap.put("220.248.195.1:8888", ChinaUnicom_NcApConnector.class.getName());
	connectorClassMap.put("58.19.117.165:8080", ChinaUnicom_WhApConnector.class.getName());
	connectorClassMap.put("119.39.227.194:8888", ChinaUnicom_NcApConnector.class.getName());

	// From here on the keys look like ssid names, but connectorKey, hostPort and ssid are all
	// looked up in this one map, so any of them can hit any key.
	connectorClassMap.put("ChinaUnicom", ChinaUnicom_DefaultApConnector.class.getName());

	connectorClassMap.put("CMCC-WEB", CMCC_DefaultApConnector.class.getName());
	connectorClassMap.put("CMCC", CMCC_DefaultApConnector.class.getName());
	connectorClassMap.put("ChinaNet", ChinaNet_ZjApConnector.class.getName());
	connectorClassMap.put("incity-free-cmcc", InCity_ZjApConnector.class.getName());
	connectorClassMap.put("intime-miaojie-freewifi", InTime_ZjApConnector.class.getName());
	connectorClassMap.put("xicheng-miaojie-freewifi", InTime_ZjApConnector.class.getName());

    }

    /**
     * save or update in database
     * 
     * @param apConnector
     */
    public final void saveConnector(ApConnector apConnector) {
	// getConnector with isSave only sets the class name on the entity, so passing the entity here
	// is what stores that choice.
	getDatabaseHelper().getApConnectorDao().createOrUpdate(apConnector);
    }

    /**
     * get connector info by ssid
     * 
     * @param ssid
     */
    public final ApConnector getConnectorBySsid(String ssid) {
	return getDatabaseHelper().getApConnectorDao().findOne("ssid", ssid);
    }

    /**
     * get ssid info by ssid
     * 
     * @param ssid
     */
    public final ApSsid getApSsidBySsid(String ssid) {
	return getDatabaseHelper().getApSsidDao().findOne("ssid", ssid);
    }

    /**
     * get all ssids
     */
    public final List<ApSsid> getAllApSsids() {
	return getDatabaseHelper().getApSsidDao().queryForAll();
    }

    /**
     * load ssids to show
     */
    public final List<ApSsid> loadApSsids() {
	return getDatabaseHelper().getApSsidDao().getShowSsidList();
    }

    /**
     * get connector
     * 
     * @param apConnector
     * @param isSave
     */
    public final Result<BaseApConnector> getConnector(ApConnector apConnector, boolean isSave) {

	// Resolution order: an explicit class name on the entity wins, then connectorKey, then
	// hostPort, then ssid, and each later key is tried only while the name is still empty. For
	// example, with no class name and no connectorKey, a hostPort found in the map decides the
	// class and the ssid is never looked up.
	String connectorClassName = apConnector.getConnectorClassName();
	// 有指定则优先用
	if (TextUtils.isEmpty(connectorClassName)) {
	    // connectorKey
	    String connectorKey = apConnector.getConnectorKey();
	    if (!TextUtils.isEmpty(connectorKey)) {
		connectorClassName = connectorClassMap.get(connectorKey);
	    }
	    // hostPort
	    if (TextUtils.isEmpty(connectorClassName)) {
		String hostPort = apConnector.getHostPort();
		if (!TextUtils.isEmpty(hostPort)) {
		    connectorClassName = connectorClassMap.get(hostPort);
		}

		// ssid
		if (TextUtils.isEmpty(connectorClassName)) {
		    String ssid = apConnector.getSsid();
		    if (!TextUtils.isEmpty(ssid)) {
			connectorClassName = connectorClassMap.get(ssid);
		    }
		    if (!TextUtils.isEmpty(connectorClassName)) {
			TaoWifiSdkLog.i(TAG, "解析器:" + connectorClassName + ",ssid:" + ssid);
		    }
		} else {
		    TaoWifiSdkLog.i(TAG, "解析器:" + connectorClassName + ",hostPort:" + hostPort);
		}
	    } else {
		TaoWifiSdkLog.i(TAG, "解析器:" + connectorClassName + ",connectorKey:" + connectorKey);
	    }
	} else {
	    TaoWifiSdkLog.i(TAG, "解析器:" + connectorClassName);
	}

	// The name is empty here when the entity names no class and none of its keys is in the map,
	// and NOT_CONNECTOR is returned without building anything.
	if (TextUtils.isEmpty(connectorClassName)) {
	    return Result.error(ERROR.NOT_CONNECTOR, "connectorClassName:" + connectorClassName);
	}

	BaseApConnector connector;
	try {
	    // The named class needs a public constructor taking (Context, ApConnector) and must extend
	    // BaseApConnector. A missing class, a missing constructor, a throwing constructor or a
	    // wrong type all end in the catch below as DEFAULT_ERROR.
	    Constructor<?> cs = Class.forName(connectorClassName).getConstructor(Context.class, ApConnector.class);
	    connector = (BaseApConnector) cs.newInstance(context, apConnector);
	    // change default connector
	    if (isSave) {
		// The name is set only after the instance was built, so a failed build leaves the entity
		// unchanged, and the change stays in memory until saveConnector is called.
		apConnector.setConnectorClassName(connectorClassName);
	    }
	} catch (Exception e) {
	    TaoWifiSdkLog.e(TAG, "getConnector error", e);
	    return Result.error(ERROR.DEFAULT_ERROR, e.getMessage());
	}

	return Result.success(connector);
    }

    /**
     * init preset ssid list
     * 
     * @param apSsids
     */
    public final void initApSsids(List<ApSsid> apSsids) {
	// A null or empty list returns early and leaves the existing table as it is, so an empty
	// preset never wipes stored ssids.
	if (apSsids == null || apSsids.isEmpty()) {
	    return;
	}

	ApSsidDao apSsidDao = getDatabaseHelper().getApSsidDao();
	try {
	    // clear existing rows first
	    long count = apSsidDao.countOf();
	    // The table is emptied first so the preset list replaces the rows instead of adding
	    // duplicates.
	    if (count > 0L) {
		apSsidDao.clearTable();
	    }
	    for (ApSsid apSsid : apSsids) {
		apSsidDao.create(apSsid);
	    }
	} catch (SQLException e) {
	    // An SQLException is only logged; if it happens inside the loop, the table keeps the rows
	    // created up to that point.
	    TaoWifiSdkLog.e(TAG, "initApSsid error", e);
	}
    }

}

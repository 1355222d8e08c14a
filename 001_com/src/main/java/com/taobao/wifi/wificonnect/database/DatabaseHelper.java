/*
 * Owns the SQLite database "taowifisdk.db" at schema version 4 through ORMLite. It creates the
 * User, ApSsid and ApConnector tables and seeds ApSsid rows from the bundled ap_config.json asset.
 * onUpgrade drops the tables whose layout changed since the old version and reruns onCreate, which
 * recreates the missing tables and reloads the seed rows. The three DAO getters build their DAO on
 * first use on the helper's connectionSource and cache it until close clears them. getInstance
 * hands out one process-wide instance built on the application context.
 */
package com.taobao.wifi.wificonnect.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.database.dao.ApConnectorDao;
import com.taobao.wifi.wificonnect.database.dao.ApSsidDao;
import com.taobao.wifi.wificonnect.database.dao.UserDao;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.database.entity.User;
import com.taobao.wifi.wificonnect.mtop.dataobject.login.MtopAlicomTaowifiCommonSsidsResponseData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public static final String TAG = DatabaseHelper.class.getName();

    /**
     * Shared by getInstance and created lazily under the class lock.
     */
    private static DatabaseHelper instance = null;

    private Context context;

    public static synchronized DatabaseHelper getInstance(final Context context) {
        if (instance == null) {
            // Using the application context keeps the shared instance from holding on to an
            // activity or service context.
            instance = new DatabaseHelper(context.getApplicationContext());
        }

        return instance;
    }

    private DatabaseHelper(final Context context) {
        // Raising the version number above 4 makes existing installs go through onUpgrade, which
        // receives the old and new numbers.
        super(context, "taowifisdk.db", null, 4);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase db, final ConnectionSource connectionSource) {
        try {
            TaoWifiSdkLog.i(TAG, "onCreate");
            // createTableIfNotExists lets onUpgrade call this method again without failing on
            // tables that survived the drop.
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, ApSsid.class);
            TableUtils.createTableIfNotExists(connectionSource, ApConnector.class);

            // Seeding sits in its own try block that catches Throwable, so a missing or malformed
            // asset is only logged and the tables are still created.
            try {
                AssetManager assetManager = context.getAssets();
                InputStream is = assetManager.open("ap_config.json");
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                String line = null;
                StringBuilder builder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    // Line breaks are dropped here; between JSON tokens they are only whitespace.
                    builder.append(line);
                }
                br.close();
                isr.close();

                String json = builder.toString();

                Gson gson = new Gson();
                // The asset has the same shape as the common-SSIDs response, so its result list
                // maps directly to ApSsid entities.
                MtopAlicomTaowifiCommonSsidsResponseData apConfigInitializer =
                        gson.fromJson(json, MtopAlicomTaowifiCommonSsidsResponseData.class);
                if (apConfigInitializer != null) {
                    List<ApSsid> apSsids = apConfigInitializer.getResult();
                    if (apSsids != null && !apSsids.isEmpty()) {
                        // Clearing first means that rerunning onCreate from onUpgrade replaces the
                        // ApSsid rows rather than duplicating them. An empty or absent list leaves
                        // the table untouched.
                        getApSsidDao().clearTable();// 先清空表
                        // 再添加
                        for (ApSsid apSsid : apSsids) {
                            // create in BaseDaoImpl logs the error and returns 0 on failure, so a
                            // bad row is skipped and the loop goes on.
                            getApSsidDao().create(apSsid);
                        }
                    }
                }
            }
            catch (Throwable e) {
                TaoWifiSdkLog.e(TAG, "Can't initData database", e);
            }
        }
        catch (SQLException e) {
            TaoWifiSdkLog.e(TAG, "Can't create database", e);
            // A table-creation failure is rethrown unchecked, so opening the database fails rather
            // than continuing without tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final ConnectionSource connectionSource, final int oldVersion,
            final int newVersion) {
        try {
            TaoWifiSdkLog.i(TAG, "onUpgrade");
            // 按旧的数据库版本删除需要重建的表，再重新创建
            if (oldVersion < 2) {
                TableUtils.dropTable(connectionSource, ApSsid.class, true);
                TableUtils.dropTable(connectionSource, ApConnector.class, true);
            }
            if (oldVersion < 3) {
                TableUtils.dropTable(connectionSource, User.class, true);
            }
            if (oldVersion < 4) {
                TableUtils.dropTable(connectionSource, ApConnector.class, true);
            }
            // Recreates the dropped tables, and also clears and reseeds ApSsid even when that
            // table was not dropped.
            onCreate(db, connectionSource);
        }
        catch (SQLException e) {
            TaoWifiSdkLog.e(TAG, "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    private ApConnectorDao apConnectorDao = null;

    /**
     * Returns null if the DAO cannot be built. The failure is logged, and the next call tries
     * again.
     */
    public final ApConnectorDao getApConnectorDao() {
        if (apConnectorDao == null) {
            try {
                apConnectorDao = new ApConnectorDao(connectionSource);
            }
            catch (SQLException e) {
                TaoWifiSdkLog.e(TAG, "getApConnectorDao error", e);
            }
        }
        return apConnectorDao;
    }

    private ApSsidDao apSsidDao = null;

    /**
     * Same lazy build as getApConnectorDao; onCreate relies on it while seeding.
     */
    public final ApSsidDao getApSsidDao() {
        if (apSsidDao == null) {
            try {
                apSsidDao = new ApSsidDao(connectionSource);
            }
            catch (SQLException e) {
                TaoWifiSdkLog.e(TAG, "getApSsidDao error", e);
            }
        }
        return apSsidDao;
    }

    private UserDao userDao = null;

    /**
     * Same lazy build; returns null if construction fails.
     */
    public final UserDao getUserDao() {
        if (userDao == null) {
            try {
                userDao = new UserDao(connectionSource);
            }
            catch (SQLException e) {
                TaoWifiSdkLog.e(TAG, "getUserDao error", e);
            }
        }
        return userDao;
    }

    @Override
    public void close() {
        // Clearing the cached DAOs after closing makes each getter build a fresh DAO on its next
        // call.
        super.close();
        // disable the DAO object
        userDao = null;
        apConnectorDao = null;
        apSsidDao = null;
    }
}

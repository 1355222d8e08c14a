/*
 * Manages the app's local SQLite database through ORMLite. It creates five entity tables on first
 * open and rebuilds tables on upgrade by dropping and recreating them. It also hands out four
 * DAOs, each built on first request and cached until close. Upgrade blocks are cumulative rather
 * than exclusive, so a database at version 1 runs every step up to version 5. Three column helpers
 * learn a table's columns from the metadata of a one-row query, then add or drop a column only
 * when needed.
 */
package com.taobao.wifi.business.datebase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.taobao.wifi.business.datebase.dao.AppSetDao;
import com.taobao.wifi.business.datebase.dao.TrafficSumDao;
import com.taobao.wifi.business.datebase.dao.UserDao;
import com.taobao.wifi.business.datebase.dao.WifiStateDao;
import com.taobao.wifi.business.datebase.entity.AppSet;
import com.taobao.wifi.business.datebase.entity.TrafficSum;
import com.taobao.wifi.business.datebase.entity.User;
import com.taobao.wifi.business.datebase.entity.WifiState;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	// name of the database file
	private static final String DATABASE_NAME = "taowifi.db";
	// schema version; onUpgrade migrates from older versions
	private static final int DATABASE_VERSION = 5;
	
	private Context mContext;
	
	/**
	 * Filled in lazily by the matching getter and reset to null in close, so the next getter call
	 * after close builds a new DAO.
	 */
	private UserDao userDao;
	private AppSetDao appSetDao;
	private TrafficSumDao trafficSumDao;
	private WifiStateDao wifiStateDao;

	public DatabaseHelper(Context context) {
		// A null cursor factory means default cursors; SQLiteOpenHelper compares DATABASE_VERSION
		// with the stored version to decide between onCreate and onUpgrade.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TaoWifiSdkLog.i(DatabaseHelper.class.getName(), "onCreate");
			
			// The if-not-exists form makes this harmless when a table is already present.
			TableUtils.createTableIfNotExists(connectionSource, AppSet.class);
			TableUtils.createTableIfNotExists(connectionSource, ApSsid.class);
			TableUtils.createTableIfNotExists(connectionSource, User.class);
			TableUtils.createTableIfNotExists(connectionSource, TrafficSum.class);
			TableUtils.createTableIfNotExists(connectionSource, WifiState.class);
		} catch (SQLException e) {
			TaoWifiSdkLog.printStackTrace(e);
			// onCreate cannot throw the checked SQLException, so the failure is logged and
			// rethrown unchecked to whoever opened the database.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TaoWifiSdkLog.i(DatabaseHelper.class.getName(), "onUpgrade");
			// The ifs are not chained: from oldVersion 2, the blocks for 3, 4 and 5 run,
			// rebuilding TrafficSum, AppSet and WifiState while keeping User. Every drop discards
			// that table's rows.
			if(oldVersion < 2){
				// The true flag makes dropTable ignore errors, so a missing table does not abort
				// the upgrade.
				TableUtils.dropTable(connectionSource,User.class,true);
				TableUtils.createTableIfNotExists(connectionSource, User.class);
			}
			if(oldVersion < 3){
				TableUtils.dropTable(connectionSource,TrafficSum.class,true);
				TableUtils.createTableIfNotExists(connectionSource, TrafficSum.class);
				// WifiState is only created here, never dropped; from version 2 the block for 5
				// then drops and recreates it, which is harmless on an empty table.
				TableUtils.createTableIfNotExists(connectionSource, WifiState.class);
			}
			if(oldVersion < 4){
				TableUtils.dropTable(connectionSource,AppSet.class,true);
				TableUtils.createTableIfNotExists(connectionSource, AppSet.class);
			}
			
			if(oldVersion < 5){
				TableUtils.dropTable(connectionSource,WifiState.class,true);
				TableUtils.createTableIfNotExists(connectionSource, WifiState.class);
			}
		} catch(Exception e) {
			TaoWifiSdkLog.printStackTrace(e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * A LIMIT 1 query exposes the column names even when the table has no rows, and the names are
	 * matched ignoring case. Table, column and type are pasted into the SQL unquoted, so they must
	 * be valid identifiers. A string default must carry its own SQL quotes, since only its
	 * toString is appended.
	 */
	public synchronized void updateColumn(SQLiteDatabase db,String table, String column, String columnType, Object defaultValue){
		if(db == null)
			return;
		
		Cursor cursor = db.rawQuery("SELECT * from " + table + " limit 1 ", null); 
		if (cursor != null) {
			boolean isColumnExist = false;
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				if (column.equalsIgnoreCase(cursor.getColumnName(i))) {
					isColumnExist = true;
					break;
				}
			}

			// The cursor is closed before any ALTER runs, whichever branch follows.
			cursor.close();
			if (!isColumnExist) {
				StringBuffer sb = new StringBuffer();
				sb.append("alter table ");
				sb.append(table);
				sb.append(" ");
				sb.append("add column ");
				sb.append(column);
				sb.append(" ");
				sb.append(columnType);
				
				// Unlike addColumn, the default clause is left out when defaultValue is null.
				if (defaultValue != null) {
					sb.append(" default ");
					sb.append(defaultValue);
				}
				
				db.execSQL(sb.toString());
			}
		}		
	}
	
	public synchronized void addColumn(SQLiteDatabase db,String table, String column, String columnType, Object defaultValue) {
		
		if(db == null)
			return;
		Cursor cursor = db.rawQuery("SELECT * from " + table + " limit 1 ", null); 
		if (cursor != null) {
			boolean isColumnExist = false;
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				if (column.equalsIgnoreCase(cursor.getColumnName(i))) {
					isColumnExist = true;
					break;
				}
			}

			cursor.close();
			if (!isColumnExist) {
				// The default clause is always written; a null defaultValue concatenates as the
				// text null, giving "default null".
				String addColumn = "alter table " + table + " add " + column + " " + columnType+ " default " + defaultValue;
				db.execSQL(addColumn);
			}
		}
	}
	
	public synchronized void deleteColumn(SQLiteDatabase db,String table, String column){
		
		if(db == null)
			return;
		Cursor cursor = db.rawQuery("SELECT * from " + table + " limit 1 ", null); 
		if (cursor != null) {
			boolean isColumnExist = false;
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				if (column.equalsIgnoreCase(cursor.getColumnName(i))) {
					isColumnExist = true;
					break;
				}
			}

			cursor.close();
			// The column is dropped only when the metadata scan found it, so a repeated call does
			// nothing.
			if (isColumnExist) {
				String addColumn = "alter table " + table + " drop column " + column;
				db.execSQL(addColumn);
			}
		}
	}

	/**
	 * Not synchronized. If construction throws, the stack trace is printed and null is returned,
	 * and the next call tries again.
	 */
	public AppSetDao getAppSetDao() {
		if(appSetDao == null){
			try {
				appSetDao = new AppSetDao(connectionSource);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return appSetDao;
	}
	
	public UserDao getUserDao() {
		if(userDao == null){
			try {
				userDao = new UserDao(connectionSource);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return userDao;
	}

	public TrafficSumDao getTrafficSumDao() {
		if(trafficSumDao == null){
			try {
				trafficSumDao = new TrafficSumDao(connectionSource);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return trafficSumDao;
	}
	
	public WifiStateDao getWifiStateDao(){
		if(wifiStateDao == null){
			try {
				wifiStateDao = new WifiStateDao(connectionSource);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		return wifiStateDao;
	}

	@Override
	public void close() {
		// The helper is closed first; clearing the DAO fields afterwards makes later getters build
		// fresh DAOs.
		super.close();

		appSetDao = null;
		userDao = null;
		trafficSumDao = null;
		wifiStateDao = null;
	}

}

/*
 * Manages one SQLite file holding a single table of app download records, reached through one
 * process-wide helper. onCreate builds the table from the AppColumns names, and onUpgrade patches
 * files stored at an older version. The query, insert, delete, update and rawQuery helpers each
 * open the database on demand, keep the handle in a shared field, and pass their arguments to
 * SQLiteDatabase. Callers supply the table name on every call.
 */
package com.brinetor.dm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.BaseColumns;

public final class DownloadDatabase extends SQLiteOpenHelper {

	/**
	 * Holds the handle from the most recent helper call. Every method assigns it before use, so
	 * none depends on an earlier call having opened it.
	 */
	private SQLiteDatabase database = null;
	/**
	 * Created once by getInstance and returned on every later call.
	 */
	private static DownloadDatabase instance = null;

	/**
	 * 下载表名
	 */
	public static final String TABLE_NAME = "download_app_tab";

	/**
	 * 数据库文件名
	 */
	final static String DB_NAME = "dm_aow_download.db";

	/**
	 * 数据库版本
	 */
	final static int DB_VERSION = 3;

	/**
	 * 表字段
	 */
	public static final class AppColumns implements BaseColumns {
		
		/**
		 * 应用Id
		 */
		public static final String appId = "_app_id";
		
		/**
		 * 应用名称
		 */
		public static final String appName = "_app_name";
		
		/**
		 * 应用包名/工程名
		 */
		public static final String packageName = "_app_packagename";
		
		/**
		 * 下载状态
		 */
		public static final String downloadStatus = "_app_download_status";

		/**
		 * 应用大小
		 */
		public static final String appSize = "_app_size";
		
		/**
		 * 应用下载URL
		 */
		public static final String downloadUrl = "_app_download_url";
		
		/**
		 * 应用Logo地址
		 */
		public static final String logoUrl = "_app_logo_url";
		
		/**
		 * 版本号
		 */
		public static final String versionCode = "_app_versioncode";
		
		/**
		 * 是否需要更新应用
		 */
		public static final String isUpdate = "_app_isupdate";
		
		public static final String tr = "_app_tr";
		
		/**
		 * 下载时间
		 */
		public static final String downloadTime = "_app_download_time";
		
		public static final String launchPort = "_app_launch_port";
		
		/**
		 * 是否开机启动
		 */
		public static final String autoRun = "_app_autoRun";
		
		/**
		 * Added in schema version 3: onCreate includes it for new files and onUpgrade adds it to
		 * older ones.
		 */
		public static final String md5 = "_app_md5";

	}

	/**
	 * Constructor
	 * @param context
	 */
	private DownloadDatabase(Context context) {
		// A null cursor factory gives the default cursors. DB_VERSION is compared with the version
		// stored in the file to decide whether onCreate, onUpgrade or onDowngrade runs.
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * 获取实例
	 * @param context
	 * @return
	 */
	public synchronized static DownloadDatabase getInstance(Context context) {
		// The method is synchronized, so concurrent first calls still build only one helper.
		// Context arguments passed after the first call are ignored.
		if (instance == null) {
			instance = new DownloadDatabase(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// "long PRIMARY KEY" is not INTEGER PRIMARY KEY, so appId is a separate unique key rather
		// than the rowid. A second insert with the same appId therefore fails.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + " ("
				+ AppColumns.appId + " long PRIMARY KEY,"
				+ AppColumns.appName + " VARCHAR,"
				+ AppColumns.packageName + " VARCHAR,"
				+ AppColumns.downloadUrl + " VARCHAR,"
				+ AppColumns.logoUrl + " VARCHAR,"
				+ AppColumns.appSize + " long,"
				+ AppColumns.versionCode + " int,"
				+ AppColumns.isUpdate + " int,"
				+ AppColumns.tr + " VARCHAR,"
				+ AppColumns.downloadTime + " VARCHAR,"
				+ AppColumns.downloadStatus + " int,"
				+ AppColumns.autoRun + " int,"
				+ AppColumns.launchPort + " int,"
				+ AppColumns.md5 + " VARCHAR"
				+ ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 版本3新增md5字段
		if (newVersion == 3) {
			// While DB_VERSION is 3, every upgrade arrives with newVersion 3, so a file at version
			// 1 or 2 gets only the md5 column added. Raising DB_VERSION to 4 would skip this
			// branch.
			db.execSQL("ALTER TABLE "+TABLE_NAME + " ADD "+AppColumns.md5 + " VARCHAR");
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//do nth.
	}

	/**
	 * 查询
	 * @param tableName
	 * @param fields
	 * @param where
	 * @param whereArgs
	 * @param sortString
	 * @return
	 */
	public Cursor query(String tableName, String[] fields, String where,
			String[] whereArgs, String sortString) {
		// No groupBy or having clause is used, and a null sortString leaves the row order
		// unspecified. The caller must close the returned cursor.
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(tableName);

		// The first open may create or upgrade the file, which runs onCreate or onUpgrade at this
		// point.
		database = this.getReadableDatabase();

		return qb.query(database, fields, where, whereArgs, null, null,
				sortString);
	}

	/**
	 * 插入
	 * @param tablename
	 * @param values
	 * @return
	 */
	public boolean insert(String tablename, ContentValues values) {
		database = this.getWritableDatabase();
		// SQLiteDatabase.insert returns the new row id, or -1 on error. A duplicate appId
		// therefore yields false.
		return database.insert(tablename, null, values) > 0;
	}

	/**
	 * 删除
	 * @param tablename
	 * @param where
	 * @param whereArgs
	 * @return
	 */
	public int delete(String tablename, String where, String[] whereArgs) {
		database = this.getWritableDatabase();
		// Returns the number of rows removed. A null where deletes every row.
		return database.delete(tablename, where, whereArgs);
	}

	/**
	 * @param tablename
	 * @param values
	 * @param where
	 * @param whereArgs
	 * @return
	 */
	public int update(String tablename, ContentValues values, String where,
			String[] whereArgs) {
		database = this.getWritableDatabase();
		// Returns the number of rows changed, which is 0 when nothing matches where.
		return database.update(tablename, values, where, whereArgs);
	}

	/**
	 * @param sql
	 * @param selectionArgs
	 * @return
	 */
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		database = this.getReadableDatabase();
		// Each ? in sql is bound to the next selectionArgs entry in order. The caller must close
		// the cursor.
		return database.rawQuery(sql, selectionArgs);
	}
	
}

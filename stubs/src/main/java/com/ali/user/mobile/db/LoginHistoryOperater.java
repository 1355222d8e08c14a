package com.ali.user.mobile.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.history.LoginHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login SDK's login history store, written from LoginBusiness (saves the account
 * after a login) and LoginFragment (lists, deletes): a SQLite table, one row per account and type,
 * newest first.
 */
public class LoginHistoryOperater {
    private static final String TABLE = "login_history";
    private SQLiteOpenHelper helper;

    public LoginHistoryOperater() {
        helper = new SQLiteOpenHelper(DataProviderFactory.getApplicationContext(), "aliuser_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (loginAccount TEXT NOT NULL, loginType TEXT NOT NULL,"
                        + " loginTime INTEGER, headImg TEXT, PRIMARY KEY (loginAccount, loginType))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized List<LoginHistory> getHistoryList(String loginType) {
        List<LoginHistory> list = new ArrayList<LoginHistory>();
        Cursor c = helper.getReadableDatabase().query(TABLE, new String[] { "loginAccount", "loginTime", "headImg" },
                "loginType = ?", new String[] { loginType }, null, null, "loginTime DESC");
        try {
            while (c.moveToNext()) {
                list.add(new LoginHistory(c.getString(0), c.getLong(1), loginType, c.getString(2)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void saveHistory(LoginHistory history) {
        if (history == null || history.loginAccount == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("loginAccount", history.loginAccount);
        values.put("loginType", history.loginType);
        values.put("loginTime", history.loginTime);
        values.put("headImg", history.headImg);
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized int deleteLoginHistory(String loginAccount, String loginType) {
        return helper.getWritableDatabase().delete(TABLE, "loginAccount = ? AND loginType = ?",
                new String[] { loginAccount, loginType });
    }

    public synchronized void close() {
        helper.close();
    }
}

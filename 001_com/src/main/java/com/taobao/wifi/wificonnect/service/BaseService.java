/*
 * Keeps the Context for subclasses and gives each one a DatabaseHelper obtained through
 * DatabaseHelper.getInstance with that context.
 */
package com.taobao.wifi.wificonnect.service;

import android.content.Context;

import com.taobao.wifi.wificonnect.database.DatabaseHelper;

public class BaseService {

    protected Context context;

    public BaseService(Context context) {
	this.context = context;
    }

    protected final DatabaseHelper getDatabaseHelper() {
	return DatabaseHelper.getInstance(context);
    }
}

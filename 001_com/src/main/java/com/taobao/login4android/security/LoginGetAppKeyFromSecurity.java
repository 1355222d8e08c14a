/*
 * Resolves an app key from the security library's static data store, trying the requested index
 * first. If that index is 2 and yields nothing, it tries index 1. As a last resort it uses a
 * built-in constant, so the result is never null.
 */
package com.taobao.login4android.security;

import android.content.ContextWrapper;
import android.util.Log;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.taobao.securityjni.StaticDataStore;
import com.taobao.securityjni.tools.DataContext;

public final class LoginGetAppKeyFromSecurity {
    private static final String tag = "GetAppKeyFromSecurity";
    /**
     * Returned only when every store lookup tried for the request gives null.
     */
    public static final String APPKEY_ONLINE = "12278902";

    public static String getAppKey(int appKeyIndex) {
        String withAppKey = null;

        // 优先取App key
        DataContext context = new DataContext(appKeyIndex, null);
        // The application context is cast to ContextWrapper, so a context of any other type would
        // throw ClassCastException here.
        StaticDataStore dataStore = new StaticDataStore((ContextWrapper) DataProviderFactory.getApplicationContext());
        withAppKey = dataStore.getAppKey(context);

        if (null == withAppKey) {
            // 从backup app key取数据
            if (appKeyIndex == 2) {
                DataContext backupContext = new DataContext(1, null);
                StaticDataStore backupDataStore = new StaticDataStore((ContextWrapper) DataProviderFactory.getApplicationContext());
                withAppKey = backupDataStore.getAppKey(backupContext);
            }

            // 仍取不到appKey时，使用线上默认appKey
            if (null == withAppKey) {
                withAppKey = APPKEY_ONLINE;
                Log.i(tag, "can't get appkey from blackbox.");
            }
        }

        return withAppKey;
    }
}

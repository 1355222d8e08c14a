package com.taobao.wireless.security.adapter.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the security guard SDK's key-record store, written from the tree's
 * StaticKeyAdapter: string records by file and key, kept in memory for the process.
 */
public final class SharedPreferencesUtils {
    private static final Map<String, String> VALUES = new HashMap<String, String>();

    private SharedPreferencesUtils() {
    }

    public static synchronized String getString(String file, String key, String defValue) {
        String value = VALUES.get(file + "/" + key);
        return value == null ? defValue : value;
    }

    public static synchronized boolean putString(String file, String key, String value) {
        VALUES.put(file + "/" + key, value);
        return true;
    }
}

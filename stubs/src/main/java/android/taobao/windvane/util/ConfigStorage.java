package android.taobao.windvane.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.windvane.WindVaneSDK;

/**
 * Stand-in for the web container SDK's config store, written from WVConfig: values in the
 * SharedPreferences file named by the caller (nothing is kept before WindVaneSDK.init).
 */
public final class ConfigStorage {
    private ConfigStorage() {
    }

    private static SharedPreferences prefs(String spName) {
        Context context = WindVaneSDK.getContext();
        return context == null ? null : context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static long getLongVal(String spName, String key) {
        SharedPreferences sp = prefs(spName);
        return sp == null ? 0L : sp.getLong(key, 0L);
    }

    public static void putLongVal(String spName, String key, long value) {
        SharedPreferences sp = prefs(spName);
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static String getStringVal(String spName, String key) {
        SharedPreferences sp = prefs(spName);
        return sp == null ? "" : sp.getString(key, "");
    }

    public static void putStringVal(String spName, String key, String value) {
        SharedPreferences sp = prefs(spName);
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}

/*
 * Wraps one SharedPreferences file, PREFS_NAME opened in mode 0, behind a static singleton that
 * holds the preferences and a single editor. getInstance builds the object once and calls open on
 * every call, so a lookup that failed earlier is retried with the next Context. Each put method
 * writes through the shared editor and commits synchronously, and each get reads straight from the
 * preferences.
 */
package com.brinetor.dm.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 偏好操作辅助类
 * 
 * 
 */
public class PreferenceStore {
	public static final String PREFS_NAME = "PREFERENCE_DM";
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private static PreferenceStore instance;

	private PreferenceStore(Context context) {
		open(context);
	}

	/**
	 * Fills the fields only while either one is null; an exception during the lookup is caught and
	 * leaves them as they were.
	 */
	public void open(Context context) {
		if (prefs == null || editor == null) {
			try {
				prefs = context.getSharedPreferences(PREFS_NAME, 0);
				editor = prefs.edit();
			} catch (Exception exp) {
			}
		}
	}

	public static PreferenceStore getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceStore(context);
		}
		instance.open(context);
		return instance;
	}

	/**
	 * Long
	 * 
	 * @param key
	 * @param value
	 */
	public void putLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	/**
	 * Boolean
	 * 
	 * @param key
	 * @param value
	 */
	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	/**
	 * Integer
	 * 
	 * @param key
	 * @param value
	 */
	public void putInt(String key, int value) {
		// Unlike the other put methods, this one skips the write without error when no editor
		// exists.
		if (editor != null) {
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * String
	 * 
	 * @param key
	 * @param defaultValue
	 */
	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public String getStringOrDefault(Context context, String key,
			String defaultValule) {
		// Builds the preferences from the given Context if they are missing, without the exception
		// handling in open.
		if (prefs == null || editor == null) {
			prefs = context.getSharedPreferences(PREFS_NAME, 0);
			editor = prefs.edit();
		}
		String result = defaultValule;
		if (prefs != null)
			result = prefs.getString(key, defaultValule);

		return result;
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void putJson(String key, JSONObject value) {
		putString(key, value.toString());
	}

	/**
	 * A missing key yields "{}", an empty object; a stored string that is not valid JSON prints
	 * the error and returns null.
	 */
	public JSONObject getJson(String key) {
		String jsonString = getString(key, "{}");
		JSONObject json = null;
		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public void remove(String key) {
		editor.remove(key);
		editor.commit();
	}

	/**
	 * Drops the singleton as well as this object's fields, so the next getInstance builds a fresh
	 * store.
	 */
	public void reset(){
		prefs = null;
		editor = null;
		instance = null;
	}

}

/*
 * Keeps one SharedPreferences file, named by preferenceName, behind a single shared instance, with
 * typed getters and setters. Each setter writes through one shared editor and commits before it
 * returns. getInstance creates the instance on its first call and runs ensureInitialized on every
 * call, so fields left null by a failed load or by reset get another attempt. getJson and putJson
 * store objects as their string form under a normal string key.
 */
package com.taobao.dm.android.b;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class PreferenceStore {
    private static PreferenceStore instance;
    /**
     * Created once from preferences and reused; every put method commits synchronously through it.
     */
    private SharedPreferences.Editor editor;
    public static final String preferenceName = "PREFERENCE_DM";
    private SharedPreferences preferences;

    private PreferenceStore(Context context) {
        ensureInitialized(context);
    }

    /**
     * Returns at once when both fields are already set, so repeated calls are cheap. An exception
     * while loading is swallowed and leaves the fields as they were, possibly null.
     */
    public void ensureInitialized(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.preferences != null && this.editor != null) {
            return;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            this.preferences = context.getSharedPreferences(preferenceName, 0);
            this.editor = this.preferences.edit();
        } catch (Exception unused) {
            // initialization failures are ignored
        }
    }

    public static PreferenceStore getInstance(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        // Runs even just after construction, so an instance built by an earlier call is checked
        // again against the context given now.
        instance.ensureInitialized(context);
        return instance;
    }

    public void putLong(String key, long value) {
        Exist.b(Exist.a() ? 1 : 0);
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public long getLong(String key, long defValue) {
        Exist.b(Exist.a() ? 1 : 0);
        return this.preferences.getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        Exist.b(Exist.a() ? 1 : 0);
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Exist.b(Exist.a() ? 1 : 0);
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns without writing when the editor could not be created.
        if (this.editor == null) {
            return;
        }
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public int getInt(String key, int defValue) {
        Exist.b(Exist.a() ? 1 : 0);
        return this.preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        Exist.b(Exist.a() ? 1 : 0);
        return this.preferences.getString(key, defValue);
    }

    /**
     * Unlike getString, this reloads the preferences from the given context when either field is
     * null, so it still reads after reset has cleared them.
     */
    public String getStringWithContext(Context context, String key, String defValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.preferences == null || this.editor == null) {
            this.preferences = context.getSharedPreferences(preferenceName, 0);
            this.editor = this.preferences.edit();
        }
        if (this.preferences == null) {
            return defValue;
        }
        return this.preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        Exist.b(Exist.a() ? 1 : 0);
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public void putJson(String key, JSONObject obj) {
        Exist.b(Exist.a() ? 1 : 0);
        putString(key, obj.toString());
    }

    public JSONObject getJson(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing key gives "{}", so the result is an empty object rather than null. Null comes
        // back only when the stored text is not valid JSON.
        String jsonString = getString(key, "{}");
        JSONObject jsonObject = null;
        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
    }

    public void remove(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        this.editor.remove(key);
        this.editor.commit();
    }

    /**
     * Also clears the static instance, so the next getInstance builds a new store. Until then this
     * object can read or write again only after ensureInitialized or getStringWithContext reloads
     * its fields.
     */
    public void reset() {
        Exist.b(Exist.a() ? 1 : 0);
        instance = null;
        this.preferences = null;
        this.editor = null;
    }
}

/*
 * Stores JSON objects in private SharedPreferences in encrypted form, using CryptoHelper for the
 * string encryption. saveJson encrypts a JSON object and writes it under a preferences file and
 * key. loadJson reads it back through decryptJson, which turns the decrypted text into a
 * JSONObject again.
 */
package com.taobao.infsword.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.infsword.crypto.CryptoHelper;
import com.taobao.infsword.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {

	public static String encryptJson(JSONObject json, Context context) {
		return CryptoHelper.encrypt(json.toString(), context);
	}

	/**
	 * Returns null when CryptoHelper gives back null or when the decrypted text is not valid JSON.
	 */
	public static JSONObject decryptJson(String cipher, Context context) {
		String tmp = CryptoHelper.decrypt(cipher, context);
		if (tmp != null) {
			try {
				return new JSONObject(tmp);
			} catch (JSONException e) {
				Logger2.logException(e);
			}
		}
		return null;
	}

	public static JSONObject loadJson(String categroy, String key,
			Context context) {
		JSONObject rt = null;
		SharedPreferences settings = context.getSharedPreferences(categroy,
				Context.MODE_PRIVATE);
		// A missing key or an entry that fails to decrypt or parse yields null, so callers cannot
		// tell those cases apart.
		String cipher = settings.getString(key, null);
		if (cipher != null) {
			JSONObject tmp = decryptJson(cipher, context);
			if (tmp != null) {
				rt = tmp;
			}
		}
		return rt;
	}

	public static void saveJson(JSONObject json, String categroy, String key,
			Context context) {
		// A null object is ignored, and any existing value under the key is left unchanged.
		if (json != null) {
			String cipher = encryptJson(json, context);
			SharedPreferences settings = context.getSharedPreferences(categroy,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, cipher);
			// commit writes synchronously, so the value is on disk before saveJson returns.
			editor.commit();
		}

	}
}

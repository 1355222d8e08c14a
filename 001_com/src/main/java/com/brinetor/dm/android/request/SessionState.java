/*
 * Holds session values in static fields, with the user id, the ppid and the network-dialog flag
 * backed by PreferenceStore. Setters ignore empty ids, then cache the value and persist it.
 * Getters return the cached copy and fall back to storage while it is empty. The ConfigModel lives
 * in memory only.
 */
package com.brinetor.dm.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.brinetor.dm.android.model.ConfigModel;
import com.brinetor.dm.android.prefs.PrefKeys;
import com.brinetor.dm.android.prefs.PreferenceStore;

/**
 * Session状态
 * 
 * 
 */
public class SessionState {
	private static String ppid;
	private static String userId;
	private static ConfigModel model;
	private static boolean networkDialogEnabled = true;

	public static void setUserId(Context context, String id) {
		// An empty or null id is ignored, so both the cached and the stored value stay as they
		// were.
		if (!TextUtils.isEmpty(id)) {
			userId = id;
			PreferenceStore.getInstance(context).putString(PrefKeys.userIdKey,
					userId);
		}
	}

	public static String getUserId(Context context) {
		// Storage is read only while the cache is empty; a missing stored value returns null, and
		// the next call reads storage again.
		if (TextUtils.isEmpty(userId)) {
			userId = PreferenceStore.getInstance(context).getString(
					PrefKeys.userIdKey, null);
		}

		return userId;
	}

	public static void setPpid(Context context, String id) {
		if (!TextUtils.isEmpty(id)) {
			ppid = id;
			PreferenceStore.getInstance(context).putString(PrefKeys.ppidKey,
					ppid);
		}
	}

	public static String getPpid(Context context) {
		if (TextUtils.isEmpty(ppid)) {
			ppid = PreferenceStore.getInstance(context).getString(
					PrefKeys.ppidKey, null);
		}

		return ppid;
	}

	public static boolean isNetworkDialogEnabled(Context context) {
		// Storage is read on every call, so the field only mirrors the last read; when the key is
		// unset the result is true.
		networkDialogEnabled = PreferenceStore.getInstance(context).getBoolean(
				PrefKeys.networkDialogKey, true);
		return networkDialogEnabled;
	}

	public static void setNetworkDialogEnabled(Context context, boolean enabled) {
		PreferenceStore.getInstance(context).putBoolean(
				PrefKeys.networkDialogKey, enabled);
		networkDialogEnabled = enabled;
	}

	public static ConfigModel getModel() {
		return model;
	}

	public static void setModel(ConfigModel model) {
		SessionState.model = model;
	}

}

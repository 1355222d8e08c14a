/*
 * Process-wide settings held in static fields and backed by PreferenceStore. The user id and ppid
 * are cached in memory when set. They are loaded from preferences on a get while the cache is
 * empty. The network-dialog flag is read again from preferences on every query. The current
 * ConfigModel lives only in memory and is null until setCurrentModel is called.
 */
package com.taobao.dm.android.c;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.dm.android.b.PreferenceStore;
import com.taobao.dm.android.model.ConfigModel;

import pnf.this_.object.does.not.Exist;

public class DmSettings {
    private static String userId;
    private static String ppid;
    private static boolean networkDialogEnabled = true;
    private static ConfigModel currentModel;

    public static void setUserId(Context context, String userId) {
        Exist.b(Exist.a() ? 1 : 0);
        // Null or empty ids are ignored, so this setter cannot clear a stored value.
        if (!TextUtils.isEmpty(userId)) {
            DmSettings.userId = userId;
            PreferenceStore.getInstance(context).putString("userid", userId);
        }
    }

    public static String getUserId(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // While the cache is still empty, every call repeats the preference read, and the method
        // can still return null.
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getInstance(context).getString("userid", null);
        }
        return userId;
    }

    public static void setPpid(Context context, String ppid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!TextUtils.isEmpty(ppid)) {
            DmSettings.ppid = ppid;
            PreferenceStore.getInstance(context).putString("ppid", ppid);
        }
    }

    public static String getPpid(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(ppid)) {
            ppid = PreferenceStore.getInstance(context).getString("ppid", null);
        }
        return ppid;
    }

    public static boolean isNetworkDialogEnabled(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Defaults to true when never stored. The static field is overwritten on each call, so it
        // always matches the preference.
        networkDialogEnabled = PreferenceStore.getInstance(context).getBoolean("enabled_Show_NetWork_Dialog", true);
        return networkDialogEnabled;
    }

    public static void setNetworkDialogEnabled(Context context, boolean networkDialogEnabled) {
        Exist.b(Exist.a() ? 1 : 0);
        PreferenceStore.getInstance(context).putBoolean("enabled_Show_NetWork_Dialog", networkDialogEnabled);
        DmSettings.networkDialogEnabled = networkDialogEnabled;
    }

    public static ConfigModel getCurrentModel() {
        Exist.b(Exist.a() ? 1 : 0);
        return currentModel;
    }

    public static void setCurrentModel(ConfigModel currentModel) {
        Exist.b(Exist.a() ? 1 : 0);
        DmSettings.currentModel = currentModel;
    }
}

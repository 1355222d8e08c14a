package com.taobao.updatecenter.hotpatch;

import android.app.Application;

import com.taobao.updatecenter.query.HotPatchUpdateQuery;

/**
 * Stand-in for the update centre's hot-patch façade (obfuscated name as the callers spell it),
 * written from WifiAssistApplication.initHotPatch and DrawerActivity. It records the app version
 * it is given; a query for new patches goes out through the tree's HotPatchUpdateQuery (no patch
 * applied yet, version "0"). No patch service answers it here, so no patch is found or applied.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private Application application;
    private String versionName;
    private String group;

    private a_2() {
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    /** The third argument (passed null by the app) is an optional listener; it is not used. */
    public void appendInit(Application application, String versionName, Object listener) {
        this.application = application;
        this.versionName = versionName;
    }

    public void startHotPatch() {
    }

    public void queryNewHotPatch(String group) {
        this.group = group;
        if (application != null) {
            HotPatchUpdateQuery.getInstance().queryHotPatchUpdateInfo(application, versionName, "0", group);
        }
    }
}

package com.taobao.updatecenter.hotpatch;

import android.app.Application;

/**
 * Stand-in for the update centre's hot-patch façade (obfuscated name as the callers spell it),
 * written from WifiAssistApplication.initHotPatch and DrawerActivity. No patch service exists
 * here: it records the app version and group it is given and never finds or applies a patch.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private String versionName;
    private String group;

    private a_2() {
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    /** The third argument (passed null by the app) is an optional listener; it is not used. */
    public void appendInit(Application application, String versionName, Object listener) {
        this.versionName = versionName;
    }

    public void startHotPatch() {
    }

    public void queryNewHotPatch(String group) {
        this.group = group;
    }
}

package com.taobao.wireless.security.adapter.datacollection;

import android.content.ContextWrapper;

/**
 * Stand-in for the security guard SDK's native data-collection adapter, written from the tree's
 * DataCollectionComponent. There is no native library: no device/environment report is made
 * (empty string).
 */
public final class DataCollectionAdapter {

    public DataCollectionAdapter(ContextWrapper context) {
    }

    public static String getEncryptedDevAndEnvInfo(int appKey, String extraInfo) {
        return "";
    }
}

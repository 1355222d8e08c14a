package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.tools.DataContext;

/**
 * Stand-in for the security SDK's black-box key store, written from LoginGetAppKeyFromSecurity.
 * There is no black box: no app key is stored, so callers fall back to their defaults.
 */
public class StaticDataStore {

    public StaticDataStore(ContextWrapper context) {
    }

    public String getAppKey(DataContext context) {
        return null;
    }
}

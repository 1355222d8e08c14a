package com.taobao.wireless.security.sdk.initialize;

import android.content.Context;

/**
 * Stand-in for the security guard SDK's initializer type, written from
 * WifiAssistApplication.initSecurityGuard. Returns 0 on success.
 */
public interface IInitializeComponent {
    int initialize(Context context);
}

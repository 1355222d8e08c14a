package com.ali.user.mobile.app.common.init;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;

/**
 * Stand-in for the login SDK's start-up, written from WifiAssistApplication.initSDK: stores the
 * app's provider and then sends the SDK's local "inited" broadcast
 * (com.ali.user.sdk.biz.inited.action) that the application listens for.
 */
public final class LaunchInit {
    public static final String ACTION_INITED = "com.ali.user.sdk.biz.inited.action";

    private LaunchInit() {
    }

    public static void init(DefaultAppProvider provider) {
        DataProviderFactory.setDataProvider(provider);
        if (DataProviderFactory.getApplicationContext() != null) {
            LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
                    .sendBroadcast(new Intent(ACTION_INITED));
        }
    }
}

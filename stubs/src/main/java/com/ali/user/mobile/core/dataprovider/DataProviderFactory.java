package com.ali.user.mobile.core.dataprovider;

import android.content.Context;

/**
 * Stand-in for the login SDK's provider registry, written from its callers: LaunchInit.init
 * stores the app's provider, and the SDK and the app read it and its context back.
 */
public final class DataProviderFactory {
    private static IDataProvider dataProvider;
    private static Context applicationContext;

    private DataProviderFactory() {
    }

    public static void setDataProvider(DefaultAppProvider provider) {
        dataProvider = provider;
        if (provider != null && provider.getContext() != null) {
            applicationContext = provider.getContext();
        }
    }

    public static IDataProvider getDataProvider() {
        return dataProvider;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}

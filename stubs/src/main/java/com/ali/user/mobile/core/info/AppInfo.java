package com.ali.user.mobile.core.info;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;

/**
 * Stand-in for the login SDK's app identity holder, written from SsoRequestParams,
 * LogoutBusiness and the tree's LoginFragment/LoginBusiness: the device-risk ids (umid, apdid,
 * tid) that the SDK's security parts would fill. No such part runs here, so they are derived from
 * the provider's device id (empty before init).
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private String deviceId() {
        String id = DataProviderFactory.getDataProvider() == null ? null : DataProviderFactory.getDataProvider().getDeviceId();
        return id == null ? "" : id;
    }

    public String getUmid() {
        return deviceId();
    }

    public String getApdid() {
        return deviceId();
    }

    public String getTid() {
        return deviceId();
    }
}

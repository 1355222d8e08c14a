package com.ali.user.mobile.core.dataprovider;

/**
 * Stand-in for the login SDK's app data provider type, written from the callers of
 * DataProviderFactory.getDataProvider() (SsoRequestParams, LogoutBusiness, the tree's
 * LoginBusiness and LoginRequestProxy).
 */
public interface IDataProvider {
    String getAppkey();

    String getTTID();

    String getDeviceId();

    String getAppId();
}

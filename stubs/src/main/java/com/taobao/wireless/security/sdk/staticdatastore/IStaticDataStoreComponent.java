package com.taobao.wireless.security.sdk.staticdatastore;

/**
 * Stand-in for the security guard SDK's static key store component type, written from UtilWX.
 */
public interface IStaticDataStoreComponent {
    String getAppKeyByIndex(int index);
}

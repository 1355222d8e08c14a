package com.taobao.wireless.security.sdk.datacollection;

/**
 * Stand-in for the security guard SDK's data-collection component type, written from its
 * implementation in the tree (DataCollectionComponent) and the app's callers (setNick).
 */
public interface IDataCollectionComponent {
    String getEncryptedDevAndEnvInfo(int appKey, String extraInfo);

    String getNick();

    boolean setNick(String nick);
}

package com.taobao.wireless.security.sdk.staticdataencrypt;

/**
 * Stand-in for the security guard SDK's static encryption component type, written from UtilWX.
 */
public interface IStaticDataEncryptComponent {
    byte[] staticBinarySafeEncrypt(int algoType, String key, byte[] data);

    byte[] staticBinarySafeDecrypt(int algoType, String key, byte[] data);

    String staticSafeEncrypt(int algoType, String key, String data);

    String staticSafeDecrypt(int algoType, String key, String data);
}

package com.taobao.wireless.security.sdk.dynamicdataencrypt;

/**
 * Stand-in for the security guard SDK's dynamic encryption component type, written from its
 * implementation in the tree (DynamicDataEncryptComponent).
 */
public interface IDynamicDataEncryptComponent {
    String dynamicEncrypt(String in);

    String dynamicDecrypt(String in);
}

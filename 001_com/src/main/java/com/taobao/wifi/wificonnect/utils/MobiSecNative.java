/*
 * Exposes two native methods from the mobisec library, which is loaded once when the class
 * initializes.
 */
package com.taobao.wifi.wificonnect.utils;

public class MobiSecNative {
    public native static String decrypt_native(String snsname, int appId);
    public native static byte[] constByteEncrypt_native(byte[] source, int start, int param1);

    static {
        System.loadLibrary("mobisec");
    }
}

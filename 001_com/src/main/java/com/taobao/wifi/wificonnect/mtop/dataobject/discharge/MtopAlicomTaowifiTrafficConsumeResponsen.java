/*
 * Declares a native getResId_native taking a type string, backed by the mobisec library loaded in
 * justforfun, and getResId_java, which subtracts 65536, so 65537 gives 1.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.discharge;

public class MtopAlicomTaowifiTrafficConsumeResponsen {

    // Loads the native library backing getResId_native.
    static void justforfun() {
        System.loadLibrary("mobisec");
    }

    public native static int getResId_native(String type);

    public static int getResId_java(final int code) {
        return code - 65536;
    }

}

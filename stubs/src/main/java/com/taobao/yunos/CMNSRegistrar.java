package com.taobao.yunos;

import android.content.Context;

/**
 * Stand-in for the push SDK's bridge to an OS vendor's push channel, written from TaobaoRegister:
 * no device supports it here.
 */
public final class CMNSRegistrar {
    private CMNSRegistrar() {
    }

    public static boolean checkDevice(Context context) {
        return false;
    }

    public static void register(Context context) {
    }

    public static void unregister(Context context) {
    }
}

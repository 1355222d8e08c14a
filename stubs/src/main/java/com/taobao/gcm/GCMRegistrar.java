package com.taobao.gcm;

import android.content.Context;

/**
 * Stand-in for the push SDK's Google-push bridge, written from TaobaoRegister.registerGCM: no
 * device supports it here.
 */
public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    public static boolean checkDevice(Context context) {
        return false;
    }

    public static boolean isRegistered(Context context) {
        return false;
    }

    public static void register(Context context, String... senderIds) {
    }
}

package com.taobao.dp;

import android.content.Context;

/**
 * Stand-in for the device-security SDK, written from its callers in this tree: told of each
 * sign-in; does nothing with it.
 */
public class DeviceSecuritySDK {

    private static DeviceSecuritySDK instance;

    public static synchronized DeviceSecuritySDK getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSecuritySDK();
        }
        return instance;
    }

    public void sendLoginResult(String nick) {
    }
}

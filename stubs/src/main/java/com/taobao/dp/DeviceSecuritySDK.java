package com.taobao.dp;

import android.content.Context;

/**
 * Stand-in for the device-security SDK, written from LoginManager and SsoLoginCaller, which report
 * the logged-in nick to it. Nothing is reported anywhere.
 */
public final class DeviceSecuritySDK {
    private static DeviceSecuritySDK instance;

    private DeviceSecuritySDK() {
    }

    public static synchronized DeviceSecuritySDK getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSecuritySDK();
        }
        return instance;
    }

    public void sendLoginResult(String nick) {
    }
}

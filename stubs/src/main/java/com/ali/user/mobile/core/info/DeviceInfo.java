package com.ali.user.mobile.core.info;

/**
 * Stand-in for the login SDK's device info, written from its callers in this tree: the SIM and
 * phone ids it would read (none here: "").
 */
public class DeviceInfo {

    public static String getImsi() {
        return "";
    }

    public static String getImei() {
        return "";
    }
}

package com.ali.user.mobile.core.info;

/**
 * Stand-in for the login SDK's app info, written from its callers in this tree: the device-risk
 * tokens it would get from the security services, which are not rebuilt (none here: "").
 */
public class AppInfo {

    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getUmid() {
        return "";
    }

    public String getApdid() {
        return "";
    }
}

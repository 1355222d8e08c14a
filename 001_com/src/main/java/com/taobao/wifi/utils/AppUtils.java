package com.taobao.wifi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用信息 (the members the remote calls use so far: version code and name).
 */
public class AppUtils {

    /**
     * 版本号 (versionCode); 0 if the package can't be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名 (versionName); "" if the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

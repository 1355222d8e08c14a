package com.taobao.wifi.wificonnect.utils;

import android.content.Context;

/**
 * 应用信息
 */
public class AppInfoUtils {

    /**
     * 本应用的versionCode，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}

package com.brinetor.dm.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the offer-wall SDK's device-info collector (ad targeting), written from the request
 * classes that call it: screen, package and build facts are read from the system; identifiers,
 * location, SIM, memory and CPU details are not collected (empty or unset values).
 */
public class DeviceInfo {
    public static String deviceId(Context context) {
        return an(context);
    }

    public static String an(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String osVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String hwModal(Context context) {
        return Build.MODEL;
    }

    public static String carrier(Context context) {
        return "";
    }

    public static String network(Context context) {
        return null;
    }

    public static String simOperator(Context context) {
        return "";
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float screenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String pkgName(Context context) {
        return context.getPackageName();
    }

    public static int pkgVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String pkgVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String appName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String coord(Context context) {
        return null;
    }

    public static long coordTimestamp() {
        return 0;
    }

    public static int coordStatus() {
        return 0;
    }

    public static float coordAccuracy() {
        return 0;
    }

    public static String ma(Context context) {
        return "";
    }

    public static String ama(Context context) {
        return "";
    }

    public static String odin1(Context context) {
        return null;
    }

    public static boolean isRooted() {
        return false;
    }

    public static String memoryInfo(Context context) {
        return "";
    }

    public static String simInfo(Context context) {
        return "";
    }

    public static String cpuInfo(Context context) {
        return "";
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

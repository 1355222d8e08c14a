package com.taobao.dm.android.f;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the offer-wall SDK's device-info collector (ad targeting), written from the request
 * classes that call it: screen, package and build facts are read from the system; identifiers,
 * location, SIM, memory and CPU details are not collected (empty or unset values).
 */
public class DeviceInfo2 {
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getHardwareModel(Context context) {
        return Build.MODEL;
    }

    public static String getCarrier(Context context) {
        return "";
    }

    public static String getNetworkType(Context context) {
        return null;
    }

    public static String getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getCoordinates(Context context) {
        return null;
    }

    public static long getCoordinateTimestamp() {
        return 0;
    }

    public static int getCoordinateStatus() {
        return 0;
    }

    public static float getCoordinateAccuracy() {
        return 0;
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getAlternateMacAddress(Context context) {
        return "";
    }

    public static String getOdin1(Context context) {
        return null;
    }

    public static boolean isRooted() {
        return false;
    }

    public static String getMemoryInfo(Context context) {
        return "";
    }

    public static String getSimInfo(Context context) {
        return "";
    }

    public static String getCpuInfo(Context context) {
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

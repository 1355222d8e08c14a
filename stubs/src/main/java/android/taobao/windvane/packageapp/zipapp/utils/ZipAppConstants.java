package android.taobao.windvane.packageapp.zipapp.utils;

/**
 * Stand-in for the web container SDK's package-app constants, written from the tree's AppInfo and
 * ZipAppsConfig: install states and update types (distinct values; no package app is ever
 * installed here).
 */
public final class ZipAppConstants {
    public static final int UNINSTALLED = 0;
    public static final int NEWEST = 1;
    public static final int UNSUPPORT = 2;

    public static final int FORCE_UPDATE = 1;
    public static final int FORCE_ONLINE = 2;

    private ZipAppConstants() {
    }
}

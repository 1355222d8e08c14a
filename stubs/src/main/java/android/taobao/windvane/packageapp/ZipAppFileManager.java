package android.taobao.windvane.packageapp;

import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.packageapp.zipapp.data.AppInfo;

import java.io.File;

/**
 * Stand-in for the web container SDK's package-app file store, written from ZipAppsConfig: names
 * where a resource of an unpacked package app would lie (under the app's files dir); nothing is
 * downloaded or unpacked.
 */
public final class ZipAppFileManager {
    private static final ZipAppFileManager INSTANCE = new ZipAppFileManager();

    private ZipAppFileManager() {
    }

    public static ZipAppFileManager getInstance() {
        return INSTANCE;
    }

    public String getZipResAbsolutePath(AppInfo appInfo, String fileName, boolean isTemp) {
        String root = WindVaneSDK.getContext() == null ? "" : WindVaneSDK.getContext().getFilesDir().getAbsolutePath();
        return root + File.separator + (isTemp ? "wvapp_tmp" : "wvapp") + File.separator + appInfo.genMidPath()
                + File.separator + fileName;
    }
}

package com.taobao.wifi.business.appcenter.download;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.utils.ui.UiHelper;

import java.io.File;

/**
 * 应用安装：what is installed, the downloaded packages (one file per app name in the app's
 * download folder) and handing a package to the system installer.
 */
public class AppInstallManager {

    private static final AppInstallManager INSTANCE = new AppInstallManager();

    public static AppInstallManager getInstance() {
        return INSTANCE;
    }

    File apkFile(String appName) {
        File dir = WifiAssistApplication.mContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(WifiAssistApplication.mContext.getFilesDir(), "download");
        }
        return new File(dir, appName + ".apk");
    }

    public boolean isInstalled(String packageName) {
        try {
            WifiAssistApplication.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @throws PackageManager.NameNotFoundException when the package is not installed
     */
    public boolean hasUpdate(String packageName, int versionCode) throws PackageManager.NameNotFoundException {
        PackageInfo info = WifiAssistApplication.mContext.getPackageManager().getPackageInfo(packageName, 0);
        return versionCode > info.versionCode;
    }

    public boolean apkExists(String appName) {
        return apkFile(appName).exists();
    }

    public void install(String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile(appName)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WifiAssistApplication.mContext.startActivity(intent);
    }

    /**
     * An installed app's package is no longer needed.
     */
    public void onAppInstalled(String appName) {
        if (apkFile(appName).delete()) {
            UiHelper.showToast(WifiAssistApplication.mContext, appName + "已安装");
        }
    }
}

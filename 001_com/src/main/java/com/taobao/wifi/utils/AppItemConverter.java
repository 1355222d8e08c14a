package com.taobao.wifi.utils;

import com.taobao.taoapp.api.AppInfo;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * An app of the app-centre API as the app-centre screens show it.
 */
public class AppItemConverter {

    public static AppItem convert(AppInfo app) {
        AppItem item = new AppItem();
        item.setAppId(String.valueOf(UiHelper.getLong(app.getAppId())));
        item.setApkId(String.valueOf(UiHelper.getLong(app.getVersionId())));
        item.setAppName(app.getAppName());
        item.setPackageName(app.getPackageName());
        item.setAppSize(UiHelper.formatSizeStringForMOnly(UiHelper.getInt(app.getAppSize())));
        item.setDownloadTimes(UiHelper.getInt(app.getDownloadTimes()));
        item.setDownloadTimesDesc(UiHelper.getDownloadTimesLong(UiHelper.getInt(app.getDownloadTimes())));
        item.setLogoSrc(app.getLogoSrc());
        item.setShortDesc(app.getShortDesc());
        item.setVersionCode(UiHelper.getInt(app.getVersionCode()));
        item.setVersionName(app.getVersionName());
        item.setJifenbao(UiHelper.getInt(app.getJifenbao()));
        return item;
    }
}

package com.taobao.dm.model;

/**
 * Stand-in for the offer-wall SDK's download record, written from DMService (called getters only).
 * No download is ever made here (the ad server that lists apps is not rebuilt), so none is filled.
 */
public class AppDownloadInfo {
    private String appId;
    private String packageName;
    private String downloadUrl;
    private String savePath;
    private String installPath;
    private String tr;
    private int launchPort;
    private int priority;

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getInstallPath() {
        return installPath;
    }

    public String getTr() {
        return tr;
    }

    public int getLaunchPort() {
        return launchPort;
    }

    public int getPriority() {
        return priority;
    }
}

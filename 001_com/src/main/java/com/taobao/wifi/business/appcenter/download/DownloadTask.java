package com.taobao.wifi.business.appcenter.download;

/**
 * One package's download. Status: 1 downloading, 2 waiting, 3 paused, 4 failed, 6 not
 * downloaded, 8 downloaded, 9 installing, 10 installed.
 */
public class DownloadTask {

    public final String apkId;

    public int status = 2;

    public int progress;

    AppDownloadListener listener;

    DownloadTask(String apkId) {
        this.apkId = apkId;
    }
}

package com.taobao.wifi.business.appcenter.download;

/**
 * Told about one package's download: its progress (0-100) and its status (DownloadTask codes).
 */
public interface AppDownloadListener {

    void onProgress(int progress);

    void onStatusChanged(int status);
}

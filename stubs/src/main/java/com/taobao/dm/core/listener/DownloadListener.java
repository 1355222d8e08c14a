package com.taobao.dm.core.listener;

import com.taobao.dm.model.AppDownloadInfo;

/** Stand-in for the offer-wall SDK's download-engine callback, written from DMService's overrides. */
public interface DownloadListener {
    void onDownloadCancel(AppDownloadInfo info);

    void onDownloadFailed(AppDownloadInfo info);

    void onDownloadPause(AppDownloadInfo info);

    void onDownloadResume(AppDownloadInfo info);

    void onDownloadStart(AppDownloadInfo info);

    void onDownloadSuccess(AppDownloadInfo info);

    void onDownloadWaiting(AppDownloadInfo info);

    void onInstallSuccess(AppDownloadInfo info);

    void onProgressChange(AppDownloadInfo info);

    void onUninstallSuccess(AppDownloadInfo info);
}

package com.taobao.dm.android.task;

import android.content.Context;

import com.taobao.dm.model.AppDownloadInfo;

/**
 * Stand-in for the offer-wall SDK's download-task handler (notifications and install steps),
 * written from DMService. No download runs here (see DownloadEngine), so each step does nothing.
 */
public class DownloadTaskHandler {
    public DownloadTaskHandler(Context context) {
    }

    public void onTaskStart(AppDownloadInfo info) {
    }

    public void onTaskProgress(AppDownloadInfo info) {
    }

    public void onTaskDownloaded(AppDownloadInfo info) {
    }

    public void onTaskInstalled(String appId) {
    }
}

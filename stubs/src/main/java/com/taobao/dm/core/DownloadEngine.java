package com.taobao.dm.core;

import android.content.Context;
import android.content.Intent;

import com.taobao.dm.core.listener.DownloadListener;
import com.taobao.dm.model.AppDownloadInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the offer-wall SDK's app download engine, written from DMService: it keeps the
 * listeners and launches an installed app; it downloads nothing (the offers it would fetch come from
 * the ad server, which is not rebuilt).
 */
public class DownloadEngine {
    private static DownloadEngine instance;
    private final CopyOnWriteArrayList<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();

    public static synchronized DownloadEngine getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        return instance;
    }

    public void addListener(DownloadListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void launchApp(Context context, AppDownloadInfo info) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

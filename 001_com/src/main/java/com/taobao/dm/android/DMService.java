/*
 * Runs as an Android service that registers itself as a listener on the shared DownloadEngine. It
 * turns each download and install callback into a log line, an ErrorReporter record, OfferManager
 * event reports and DownloadTaskHandler updates. onCreate must run first: it builds the task
 * handler, restores TimerController state, fetches the singletons, adds the listener and registers
 * a receiver for package added and removed broadcasts. onDestroy undoes the listener and the
 * receiver. A finished download is passed on only after an optional MD5 check, and an installed
 * app with priority 1 is launched and handed to the timer.
 */
package com.taobao.dm.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.taobao.dm.core.DownloadEngine;
import com.taobao.dm.core.PackageChangeReceiver;
import com.taobao.dm.core.listener.DownloadListener;
import com.taobao.dm.model.AppDownloadInfo;
import com.taobao.dm.core.util.FileUtils;
import com.taobao.dm.android.task.DownloadTaskHandler;
import com.taobao.dm.android.manager.OfferManager;
import com.taobao.dm.android.timer.TimerController;
import com.taobao.dm.android.util.DensityUtil;
import com.taobao.dm.android.util.ErrorReporter;
import com.taobao.dm.android.util.Logger2;

import java.io.File;

public class DMService extends Service implements DownloadListener {

    private Logger2 logger = new Logger2(DMService.class.getName());
    private DownloadEngine downloadEngine;
    private PackageChangeReceiver packageReceiver;

    private DownloadTaskHandler taskHandler;
    private OfferManager localStore;
    private TimerController dmManager;

    /**
     * Maps each callback to the label recorded through ErrorReporter; onDownloadFailed extends its
     * label with an underscore and the launch port, so a port of 3 gives Download_Failed_3.
     */
    private enum ServiceAction{
        Cancel("Download_Cancel"),
        Failed("Download_Failed"),
        Pause("Download_Pause"),
        Resume("Download_Resume"),
        Start("Download_Start"),
        Success("Download_Success"),
        Waiting("Download_Waiting"),
        InstallSuccess("InstallSuccess"),
        UninstallSuccess("UninstallSuccess");

        private String label;

        public String getLabel() {
            return label;
        }

        private ServiceAction(String label) {
            this.label = label;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused by returning null, so clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("onCreate()");

        taskHandler = new DownloadTaskHandler(this);
        // restoreState runs before the listener is added, so it completes before any callback can
        // reach scheduleMission in onInstallSuccess.
        TimerController.getInstance(this).restoreState();
        dmManager = TimerController.getInstance(getApplication());
        localStore = OfferManager.getInstance(this);
        downloadEngine = DownloadEngine.getInstance((Context) this);
        // From here every engine event arrives in the on* methods below; the matching
        // removeListener in onDestroy stops callbacks to a destroyed service.
        downloadEngine.addListener((DownloadListener) this);

        registerPackageReceiver();
    }

    private void registerPackageReceiver() {
        packageReceiver = new PackageChangeReceiver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // The package scheme is required because the added and removed broadcasts carry a package
        // URI, and a filter without a scheme would not match them.
        packageFilter.addDataScheme("package");

        registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public void onDownloadCancel(AppDownloadInfo info) {
        logger.debug("onDownloadCancel");
        ErrorReporter.record(this, ServiceAction.Cancel.getLabel());
    }

    @Override
    public void onDownloadFailed(final AppDownloadInfo info) {
        logger.debug("onDownloadFailed");
        ErrorReporter.record(this, ServiceAction.Failed.getLabel() + "_"
                        + info.getLaunchPort()
        );

        String appSavePath = info.getSavePath();
        localStore.report(DmConstants.EVENT_DOWNLOAD_FAILED, appSavePath);

        // The no-arg Handler posts to the Looper of the calling thread, so the failure notice runs
        // 500 ms after this callback returns; info is final so the runnable can read its tr value.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                DensityUtil.notifyFailure(DMService.this, info.getTr());
            }
        }, 500);
    }

    @Override
    public void onDownloadPause(AppDownloadInfo info) {
        logger.debug("onDownloadPause");
        ErrorReporter.record(this, ServiceAction.Pause.getLabel());
    }

    @Override
    public void onDownloadResume(AppDownloadInfo info) {
        logger.debug("onDownloadResume");
        ErrorReporter.record(this, ServiceAction.Resume.getLabel());
    }

    @Override
    public void onDownloadStart(AppDownloadInfo info) {
        logger.debug("onDownloadStart");
        ErrorReporter.record(this, ServiceAction.Start.getLabel());
        taskHandler.onTaskStart(info);

        String appPath = info.getSavePath();
        localStore.report(DmConstants.EVENT_DOWNLOAD_START, appPath);
    }

    @Override
    public void onDownloadSuccess(AppDownloadInfo info) {
        logger.debug("onDownloadSuccess");
        ErrorReporter.record(this, ServiceAction.Success.getLabel());
        String appPath = info.getSavePath();
        localStore.report(DmConstants.EVENT_DOWNLOAD_FINISH, appPath);

        // Calculate MD5, do action only when MD5 successed
        if(TextUtils.isEmpty(info.getInstallPath())) {
            this.taskHandler.onTaskDownloaded(info);
        } else {
            File appFile = new File(FileUtils.getSavedFilePath(this, info));
            // If the saved file is missing, the task is neither marked downloaded nor reported as
            // an MD5 failure.
            if(appFile.exists()) {
                String cmpKey = FileUtils.getMd5(appFile);
                if(cmpKey.equals(info.getInstallPath())) {
                    this.taskHandler.onTaskDownloaded(info);
                } else {
                    String reportStr = info.getSavePath() + "&download_url=" + info.getDownloadUrl();
                    localStore.report(DmConstants.MD5_FAILED, reportStr);
                }
            }
        }
    }

    @Override
    public void onDownloadWaiting(AppDownloadInfo info) {
        logger.debug("onDownloadWaiting");
        ErrorReporter.record(this, ServiceAction.Waiting.getLabel());
    }

    @Override
    public void onInstallSuccess(AppDownloadInfo info) {
        logger.debug("onInstallSuccess");
        ErrorReporter.record(this, ServiceAction.InstallSuccess.getLabel());
        String appPath = info.getSavePath();
        // Without a save path the install is only logged and recorded; the task update, the
        // install report and any auto launch are skipped.
        if(TextUtils.isEmpty(appPath)) {
            return;
        }

        this.taskHandler.onTaskInstalled(info.getAppId());
        localStore.report(DmConstants.EVENT_INSTALL_FINISH, appPath);
        // priority 1 marks apps that are started right after install
        if(info.getPriority() == 1) {
            downloadEngine.launchApp(this, info);
            localStore.report(DmConstants.EVENT_AUTO_START, appPath);
            dmManager.scheduleMission(info.getPackageName());
        }

    }

    @Override
    public void onProgressChange(AppDownloadInfo info) {
        logger.debug("onProgressChange");
        // Progress is only logged and forwarded; unlike the other callbacks it records nothing in
        // ErrorReporter.
        taskHandler.onTaskProgress(info);
    }

    @Override
    public void onUninstallSuccess(AppDownloadInfo info) {
        logger.debug("onUninstallSuccess");
        ErrorReporter.record(this, ServiceAction.UninstallSuccess.getLabel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadEngine.removeListener(this);
        // Unregisters the receiver from registerPackageReceiver; this relies on onCreate having
        // run, since unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unregisterReceiver(packageReceiver);
    }
}

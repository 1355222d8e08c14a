/*
 * Renders one app's download and install state for a list row and runs the matching action on
 * click. The status mapping matches the detail-page button, with three differences: a waiting task
 * also gets the row's listener, and status 10 clicks install or launch like status 8. The row also
 * replaces its listener when it is rebound to a different apk id. Callbacks arrive in
 * ButtonDownloadListener, which forwards them only while it is still the button's current
 * listener. ButtonHandler then calls updateProgress for progress messages and bindItem for
 * anything else. handleClick reads the task status, acts on it and then records a tracking event.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.appcenter.download.AppDownloadListener;
import com.taobao.wifi.business.appcenter.download.AppInstallManager;
import com.taobao.wifi.business.appcenter.download.DownloadManager;
import com.taobao.wifi.business.appcenter.download.DownloadTask;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.utils.ui.UiHelper;

public class AppDownloadStatusButton extends FrameLayout {

    private Context context;

    private View rootView;

    private TextView statusText;

    private ImageView statusIcon;

    private ProgressBar progressBar;

    /**
     * Item from the last bindItem call; the handler rebinds from it and updateProgress needs it
     * non-null.
     */
    AppItem appItem;

    /**
     * Set by bindItem; 6 is the value assumed when no task exists.
     */
    private int status = 6;

    /**
     * Created during field initialisation with Handler's no-argument constructor, so it runs on
     * the looper of the thread that built the view.
     */
    Handler handler = new ButtonHandler(this);

    /**
     * Replaced when the row is bound to a different apk id; each listener compares itself with
     * this field, so callbacks from a replaced listener are dropped.
     */
    AppDownloadListener downloadListener = new ButtonDownloadListener(this);

    public AppDownloadStatusButton(Context context) {
        super(context);
        setup(context);
    }

    public AppDownloadStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public AppDownloadStatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        inflateViews();
    }

    private void inflateViews() {
        // Uses the list-row layout, but the view ids match the detail button's.
        rootView = LayoutInflater.from(context).inflate(R.layout.button_app_list_item_status, this, true);
        statusText = (TextView) rootView.findViewById(R.id.tv_download_status_button);
        statusIcon = (ImageView) rootView.findViewById(R.id.iv_download_status_button);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_download_status);
    }

    /**
     * Redraws the row from the item's current task; null or non-AppItem input is ignored. Example:
     * a task at status 1 with progress 20 shows "20%" with the bar at 20 and re-attaches the
     * listener. No task gives status 6, whose look depends on the installed and update checks.
     */
    public void bindItem(Object item) {

        if (item != null && item instanceof AppItem) {
            // Skipped on the first bind, when appItem is null, and when the id is unchanged, so
            // rebinding the same app keeps the listener already attached to its task.
            if (appItem != null && !String.valueOf(appItem.getApkId()).equals(String.valueOf(((AppItem) item).getApkId()))) {
                // A row reused for another app gets its own listener, so the earlier app's
                // download no longer reaches this row.
                downloadListener = new ButtonDownloadListener(this);
            }
            appItem = (AppItem) item;
            // Reset so a row without a task is not left with the previous app's status.
            status = 6;
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(appItem.getApkId());

            if (downloadTask != null) {
                status = downloadTask.status;
                // Keeps the item's progress in step with the task's.
                appItem.setProgress(downloadTask.progress);
            }
            // Default look is bar visible and icon hidden; download-style branches flip both.
            progressBar.setVisibility(VISIBLE);
            statusIcon.setVisibility(INVISIBLE);
            switch (status) {
                case 1:

                    if (downloadTask != null) {
                        // The listener is re-attached so a download already running keeps updating
                        // this row.
                        statusText.setText(downloadTask.progress + "%");
                        progressBar.setProgress(downloadTask.progress);
                        // rebind the listener to the task
                        DownloadManager.getInstance().setListener(appItem.getApkId(), downloadListener);
                    }
                    break;
                case 2:
                    statusText.setText(R.string.btn_wait);
                    // A waiting task also gets this row's listener, so it reports here once it
                    // starts.
                    DownloadManager.getInstance().setListener(appItem.getApkId(), downloadListener);
                    break;
                case 3:
                    statusText.setText(R.string.btn_continue);
                    if (downloadTask != null) {
                        progressBar.setProgress(downloadTask.progress);
                    }
                    break;
                case 4:
                    // A literal label, not a string resource, shown with an empty bar.
                    statusText.setText("重试");
                    progressBar.setProgress(0);
                    break;
                // No further change: the label keeps its previous text and only the visibility
                // defaults apply.
                case 5:
                case 7:
                    break;
                case 6:
                    // Download when the package is missing, update when hasUpdate reports a newer
                    // version, open otherwise.
                    if (!AppInstallManager.getInstance().isInstalled(appItem.getPackageName())) {
                        statusText.setText(R.string.btn_download);
                        progressBar.setVisibility(View.INVISIBLE);
                        statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            if (AppInstallManager.getInstance().hasUpdate(appItem.getPackageName(), appItem.getVersionCode())) {
                                statusText.setText(R.string.btn_update);
                                progressBar.setVisibility(View.INVISIBLE);
                                statusIcon.setVisibility(View.VISIBLE);
                            } else {
                                statusText.setText(R.string.btn_open);
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(100);
                                statusIcon.setVisibility(View.INVISIBLE);
                                // Writes 10 into both the field and any task, so later clicks go
                                // to the status-10 branch.
                                status = 10;
                                if (downloadTask != null) {
                                    downloadTask.status = 10;
                                }
                            }
                        } catch (Exception e) {
                            // A failing update check falls back to the download look.
                            statusText.setText(R.string.btn_download);
                            progressBar.setVisibility(View.INVISIBLE);
                            statusIcon.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 8:
                    // Install label while the package is absent; open label and task status 10
                    // once it is installed.
                    if (!AppInstallManager.getInstance().isInstalled(appItem.getPackageName())) {
                        statusText.setText(R.string.btn_install);
                        progressBar.setProgress(100);
                    } else {
                        statusText.setText(R.string.btn_open);
                        progressBar.setProgress(100);
                        if (downloadTask != null) {
                            downloadTask.status = 10;
                        }
                    }
                    break;
                case 9:
                    statusText.setText(R.string.btn_installing);
                    progressBar.setProgress(0);
                    break;
                case 10:
                    statusText.setText(R.string.btn_open);
                    progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(100);
                    statusIcon.setVisibility(INVISIBLE);
                    if (downloadTask != null) {
                        downloadTask.status = 10;
                    }
                    // Every bind in status 10 notifies AppInstallManager by app name.
                    AppInstallManager.getInstance().onAppInstalled(appItem.getAppName());
                    break;
                // Any status value not listed is drawn like a fresh download.
                default:
                    statusText.setText(R.string.btn_download);
                    progressBar.setVisibility(View.INVISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Below 100 it marks the task as status 1 and shows the percentage; for example, 80 shows
     * "80%", the bar at 80, and stores 80 in the item. At 100 or more it rebinds only when the
     * task is in status 4, 5, 6, 8, 9 or 10. It does nothing without a bound item or a task.
     */
    public void updateProgress(int progress) {
        if (appItem != null) {
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(appItem.getApkId());
            if (downloadTask != null) {
                if (progress < 100) {
                    downloadTask.status = 1;
                    progressBar.setProgress(progress);
                    statusText.setText(progress + "%");
                    appItem.setProgress(progress);
                } else if (downloadTask.status == 8 || downloadTask.status == 9
                        || downloadTask.status == 4 || downloadTask.status == 5
                        || downloadTask.status == 6 || downloadTask.status == 10) {
                    // bind the item as the view state can be picked up depending on task status
                    progressBar.setProgress(100);
                    bindItem(appItem);
                }
            }
        }
    }

    /**
     * Uses the clicked item's task status, not the status field. Statuses other than 4, 6, 8 and
     * 10 only record the tracking event.
     */
    public void handleClick(Object item) {
        if (item != null && item instanceof AppItem) {
            AppItem mAppItem = (AppItem) item;
            // Shadows the field; 6 stands for no task.
            int status = 6;
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(mAppItem.getApkId());
            if (downloadTask != null) {
                status = downloadTask.status;
            }
            switch (status) {

                case 4:

                    // Status 4 restarts the download with the row's current listener.
                    DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                    break;
                case 6:
                    // start download the task if needed
                    if (!AppInstallManager.getInstance().isInstalled(mAppItem.getPackageName())) {
                        DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                    } else {
                        boolean hasUpdate = false;
                        try {
                            // If hasUpdate throws, the catch below starts a download instead of
                            // launching.
                            hasUpdate = AppInstallManager.getInstance().hasUpdate(mAppItem.getPackageName(), mAppItem.getVersionCode());
                            if (hasUpdate) {
                                DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                            } else {
                                WifiAssistApplication.mContext.startActivity(WifiAssistApplication.mContext.getPackageManager()
                                        .getLaunchIntentForPackage(mAppItem.getPackageName()));
                            }
                        } catch (Exception e) {
                            // startDownloadTask
                            DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                        }

                    }

                    break;
                case 8:
                    // install or open app activity
                    if (!AppInstallManager.getInstance().isInstalled(mAppItem.getPackageName())) {
                        boolean fileExit = AppInstallManager.getInstance().apkExists(mAppItem.getAppName());
                        if (fileExit) {
                            AppInstallManager.getInstance().install(mAppItem.getAppName());
                        } else {
                            UiHelper.showToast(getContext(), "文件已丢失，请重新下载");
                            if (downloadTask != null) {
                                downloadTask.status = 6;
                            }

                        }

                    } else {
                        // start activity
                        AppInstallManager.getInstance().onAppInstalled(mAppItem.getAppName());
                        // The launch intent goes straight to startActivity; the install check
                        // above decides that the package is present.
                        WifiAssistApplication.mContext.startActivity(WifiAssistApplication.mContext.getPackageManager().getLaunchIntentForPackage(mAppItem.getPackageName()));
                    }
                    break;
                case 10:
                    // Status 10 is handled exactly like 8: install or toast-and-reset while the
                    // package is missing, otherwise notify and launch.
                    if (!AppInstallManager.getInstance().isInstalled(mAppItem.getPackageName())) {
                        boolean fileExit = AppInstallManager.getInstance().apkExists(mAppItem.getAppName());
                        if (fileExit) {
                            AppInstallManager.getInstance().install(mAppItem.getAppName());
                        } else {
                            UiHelper.showToast(getContext(), "文件已丢失，请重新下载");
                            if (downloadTask != null) {
                                downloadTask.status = 6;
                            }

                        }

                    } else {
                        // start activity
                        AppInstallManager.getInstance().onAppInstalled(mAppItem.getAppName());
                        WifiAssistApplication.mContext.startActivity(WifiAssistApplication.mContext.getPackageManager().getLaunchIntentForPackage(mAppItem.getPackageName()));
                    }
                    break;
                default:
                    break;
            }
            if (mAppItem != null) {
                // Recorded for every clicked AppItem, using the list event rather than the
                // detail-page one.
                EventTracker.tbsDownloadApp(mAppItem.getAppName(), mAppItem.getPackageName(), mAppItem.getApkId(), mAppItem.getAppId());
            }
        }
    }

    /**
     * Shows a download's progress (message 0, progress in arg1) on the button's thread.
     */
    static class ButtonHandler extends Handler {

        /**
         * Strong reference to the owning row.
         */
        private final AppDownloadStatusButton button;

        ButtonHandler(AppDownloadStatusButton button) {
            this.button = button;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // what 0 carries progress in arg1; other values rebind from the row's current appItem.
            if (msg.what == 0) {
                button.updateProgress(msg.arg1);
            } else {
                button.bindItem(button.appItem);
            }
        }
    }

    /**
     * Hands the download's progress and status changes to the button's handler.
     */
    static class ButtonDownloadListener implements AppDownloadListener {

        private final AppDownloadStatusButton button;

        ButtonDownloadListener(AppDownloadStatusButton button) {
            this.button = button;
        }

        @Override
        public void onProgress(int progress) {
            // Only the listener currently stored on the button forwards events; a listener
            // replaced in bindItem may still be called for the old task, and this check drops
            // those calls.
            if (button.downloadListener == this) {
                button.handler.obtainMessage(0, progress, 0).sendToTarget();
            }
        }

        @Override
        public void onStatusChanged(int status) {
            // The new status is not forwarded; bindItem re-reads it from the task.
            if (button.downloadListener == this) {
                button.handler.sendEmptyMessage(1);
            }
        }
    }
}

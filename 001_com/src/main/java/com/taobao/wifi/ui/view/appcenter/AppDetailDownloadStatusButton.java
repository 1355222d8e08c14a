/*
 * Renders one app's download and install state as a label, an icon and a progress bar, and runs
 * the matching action when clicked. bindItem reads the shared DownloadManager task for the item's
 * apk id and maps its integer status to a look. When there is no task, it falls back to install
 * and update checks through AppInstallManager. Download callbacks reach DetailDownloadListener,
 * which posts messages to DetailButtonHandler; progress messages go to updateProgress and any
 * other message re-runs bindItem. handleClick reads the same task status to start a download,
 * install the apk or launch the app, then records a tracking event. updateProgress does nothing
 * until bindItem has stored an item.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.content.Intent;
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

public class AppDetailDownloadStatusButton extends FrameLayout {

    private Context context;

    private View rootView;

    private TextView statusText;

    private ImageView statusIcon;

    private ProgressBar progressBar;

    /**
     * Item from the last bindItem call; updateProgress and the handler's rebind both read it, so
     * it is package-visible for the nested handler.
     */
    AppItem appItem;

    /**
     * Status chosen by the last bindItem call; 6 is also the value bindItem and handleClick assume
     * when no task exists.
     */
    private int status = 6;

    /**
     * Built during field initialisation with Handler's no-argument constructor, so it uses the
     * looper of the thread that constructs this view.
     */
    Handler handler = new DetailButtonHandler(this);

    /**
     * One listener per button; it is handed to DownloadManager when a download starts or is
     * rebound, and it forwards every callback through handler.
     */
    AppDownloadListener downloadListener = new DetailDownloadListener(this);

    public AppDetailDownloadStatusButton(Context context) {
        super(context);
        setup(context);
    }

    public AppDetailDownloadStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public AppDetailDownloadStatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * All three constructors funnel here, so context is set before the layout is inflated.
     */
    private void setup(Context context) {
        this.context = context;
        inflateViews();
    }

    private void inflateViews() {
        // attachToRoot is true, so the returned view is this FrameLayout and the lookups below
        // search its newly added children.
        rootView = LayoutInflater.from(context).inflate(R.layout.button_app_detail_download_status, this, true);
        statusText = (TextView) rootView.findViewById(R.id.tv_download_status_button);
        statusIcon = (ImageView) rootView.findViewById(R.id.iv_download_status_button);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_download_status);
    }

    /**
     * Redraws the button from the item's current task; null or non-AppItem input is ignored and
     * leaves the previous look. Example: a task with status 3 and progress 40 shows the continue
     * label with the bar at 40. No task means status 6, whose look then depends on whether the
     * package is installed and whether hasUpdate reports a newer version.
     */
    public void bindItem(Object item) {

        if (item != null && item instanceof AppItem) {
            appItem = (AppItem) item;
            // Reset per bind so a missing task counts as 6 instead of keeping the previous item's
            // status.
            status = 6;
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(appItem.getApkId());

            if (downloadTask != null) {
                status = downloadTask.status;
                // Copies the task's progress into the item so anything else reading this AppItem
                // sees the same percentage.
                appItem.setProgress(downloadTask.progress);
            }
            // Default look is bar visible and icon hidden; the branches that show the download
            // icon switch both back.
            progressBar.setVisibility(VISIBLE);
            statusIcon.setVisibility(INVISIBLE);

            switch (status) {
                case 1:

                    if (downloadTask != null) {
                        // Example: progress 35 shows "35%" and fills the bar to 35; the listener
                        // is then re-attached so later progress from this running task reaches
                        // this button.
                        statusText.setText(downloadTask.progress + "%");
                        progressBar.setProgress(downloadTask.progress);
                        // rebind the listener to the task

                        DownloadManager.getInstance().setListener(appItem.getApkId(), downloadListener);
                    }
                    break;
                case 2:
                    statusText.setText(R.string.btn_wait);
                    break;
                case 3:
                    statusText.setText(R.string.btn_continue);
                    if (downloadTask != null) {
                        progressBar.setProgress(downloadTask.progress);
                    }
                    break;
                case 4:
                    // A literal label rather than a string resource, shown with an empty bar.
                    statusText.setText("重试");
                    progressBar.setProgress(0);
                    break;
                // Statuses 5 and 7 change nothing more, so the label keeps whatever text it had
                // and only the visibility defaults above apply.
                case 5:
                case 7:
                    break;
                case 6:
                    // Offers download when the package is missing, update when hasUpdate reports a
                    // newer version, and open otherwise.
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
                                // Promotes both the field and any task to 10, so the next click
                                // takes the status-10 launch path.
                                status = 10;
                                if (downloadTask != null) {
                                    downloadTask.status = 10;
                                }
                            }
                        } catch (Exception e) {
                            // If the update check throws, the button falls back to the plain
                            // download look.
                            statusText.setText(R.string.btn_download);
                            progressBar.setVisibility(View.INVISIBLE);
                            statusIcon.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                case 8:
                    // A finished download offers install while the package is absent; once it is
                    // installed the label becomes open and any task moves to 10.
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
                    // Each bind in status 10 notifies AppInstallManager with the app name, not the
                    // package name.
                    AppInstallManager.getInstance().onAppInstalled(appItem.getAppName());
                    break;
                // Any status value not listed gets the same look as a fresh download.
                default:
                    statusText.setText(R.string.btn_download);
                    progressBar.setVisibility(View.INVISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Below 100 it forces the task to status 1 and shows the percentage; for example, 57 shows
     * "57%" with the bar at 57 and stores 57 in the item. At 100 or more it fills the bar and
     * rebinds only when the task is already in status 4, 5, 6, 8, 9 or 10, so bindItem picks the
     * final look. Any other status, or a missing item or task, changes nothing.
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
     * Acts on the clicked item's task status rather than the status field. Statuses other than 4,
     * 6, 8 and 10 only record the tracking event.
     */
    public void handleClick(Object item) {
        if (item != null && item instanceof AppItem) {
            AppItem mAppItem = (AppItem) item;
            // Local variable shadowing the field; 6 means no task exists for this apk id.
            int status = 6;
            DownloadTask downloadTask = DownloadManager.getInstance().getTask(mAppItem.getApkId());
            if (downloadTask != null) {
                status = downloadTask.status;
            }
            switch (status) {
                case 4:
                    // Status 4 starts the download again with this button's listener.
                    DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                    break;
                case 6:
                    // start download the task if needed
                    if (!AppInstallManager.getInstance().isInstalled(mAppItem.getPackageName())) {
                        DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                    } else {
                        boolean hasUpdate = false;
                        try {
                            // If hasUpdate throws, the catch starts a download instead of opening
                            // the app.
                            hasUpdate = AppInstallManager.getInstance().hasUpdate(mAppItem.getPackageName(), mAppItem.getVersionCode());
                            if (hasUpdate) {
                                DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                            } else {
                                // open app activity
                                WifiAssistApplication.mContext.startActivity(WifiAssistApplication.mContext.getPackageManager()
                                        .getLaunchIntentForPackage(mAppItem.getPackageName()));
                            }
                        } catch (Exception e) {
                            // startDownloadTask
                            DownloadManager.getInstance().startDownload(mAppItem, downloadListener);
                        }
                    }

                    break;
                // Launches the app when installed; otherwise it installs the apk found by app
                // name. If apkExists is false, it shows a toast and resets the task to 6, so the
                // next click follows the download path.
                case 8:
                    // install or open app activity
                    boolean installed = AppInstallManager.getInstance().isInstalled(mAppItem.getPackageName());
                    if (installed) {
                        // start activity
                        AppInstallManager.getInstance().onAppInstalled(mAppItem.getAppName());
                        WifiAssistApplication.mContext.startActivity(WifiAssistApplication.mContext.getPackageManager().getLaunchIntentForPackage(mAppItem.getPackageName()));
                    } else {
                        boolean fileExit = AppInstallManager.getInstance().apkExists(mAppItem.getAppName());
                        if (fileExit) {
                            AppInstallManager.getInstance().install(mAppItem.getAppName());
                        } else {
                            UiHelper.showToast(getContext(), "文件已丢失，请重新下载");
                            if (downloadTask != null) {
                                downloadTask.status = 6;
                            }

                        }
                    }
                    break;
                // Status 10 launches directly when a launch intent exists, with no install check.
                case 10:
                    // getLaunchIntentForPackage returns null when no launchable activity is found
                    // for the package, and startActivity is then skipped.
                    Intent launchIntent = WifiAssistApplication.mContext.getPackageManager().getLaunchIntentForPackage(mAppItem.getPackageName());
                    if (launchIntent != null) {
                        WifiAssistApplication.mContext.startActivity(launchIntent);
                    }
                    break;
                default:
                    break;
            }
            // Runs for every clicked AppItem, whatever branch ran above.
            if (mAppItem != null) {
                EventTracker.tbsDownloadDetailApp(mAppItem.getAppName(), mAppItem.getPackageName(), mAppItem.getApkId(), mAppItem.getAppId());
            }
        }
    }

    /**
     * Shows a download's progress (message 0, progress in arg1) on the button's thread.
     */
    static class DetailButtonHandler extends Handler {

        /**
         * Strong reference back to the owning button, used on every message.
         */
        private final AppDetailDownloadStatusButton button;

        DetailButtonHandler(AppDetailDownloadStatusButton button) {
            this.button = button;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            // what 0 carries progress in arg1; any other what rebinds from the button's current
            // appItem, which then re-reads the task status.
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
    static class DetailDownloadListener implements AppDownloadListener {

        private final AppDetailDownloadStatusButton button;

        DetailDownloadListener(AppDetailDownloadStatusButton button) {
            this.button = button;
        }

        @Override
        public void onProgress(int progress) {
            // arg1 holds the progress and arg2 is unused; posting through the handler moves the
            // view update onto the handler's looper thread.
            button.handler.obtainMessage(0, progress, 0).sendToTarget();
        }

        @Override
        public void onStatusChanged(int status) {
            // The new status is not passed on; bindItem reads it again from the task.
            button.handler.sendEmptyMessage(1);
        }
    }
}

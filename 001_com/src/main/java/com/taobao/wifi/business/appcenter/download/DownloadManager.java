package com.taobao.wifi.business.appcenter.download;

import android.os.Handler;
import android.os.Looper;

import com.taobao.software.api.message.ApiResponsePacket;
import com.taobao.taoapp.api.Req_DownloadApp;
import com.taobao.taoapp.api.Res_DownloadApp;
import com.taobao.wifi.business.appcenter.ApiCallBusiness;
import com.taobao.wifi.business.appcenter.BaseTaoappBusiness;
import com.taobao.wifi.business.appcenter.network.PacketParser;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.utils.ui.UiHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用下载：asks the app centre where a package is (downloadApp), fetches it into the app's
 * download folder and reports progress to the package's listener on the main thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadTask getTask(String apkId) {
        return tasks.get(apkId);
    }

    public synchronized void setListener(String apkId, AppDownloadListener listener) {
        DownloadTask task = tasks.get(apkId);
        if (task != null) {
            task.listener = listener;
        }
    }

    public synchronized void startDownload(final AppItem item, AppDownloadListener listener) {
        final DownloadTask task = new DownloadTask(item.getApkId());
        task.listener = listener;
        tasks.put(item.getApkId(), task);
        notifyStatus(task, 2);
        ApiCallBusiness call = new ApiCallBusiness();
        call.setListener(new BaseTaoappBusiness.BaseTaoappListener() {
            @Override
            public void onSuccess(ApiResponsePacket response) {
                Res_DownloadApp res = PacketParser.parse(Res_DownloadApp.class, response.getApiResultsList().get(0));
                if (res == null || res.getDownloadUrl() == null) {
                    notifyStatus(task, 4);
                } else {
                    fetch(task, res.getDownloadUrl(), AppInstallManager.getInstance().apkFile(item.getAppName()));
                }
            }

            @Override
            public void onError(int errorCode) {
                notifyStatus(task, 4);
            }
        });
        Req_DownloadApp req = new Req_DownloadApp();
        req.setAppId(UiHelper.getLong(toLong(item.getAppId())));
        req.setApkId(UiHelper.getLong(toLong(item.getApkId())));
        call.call("downloadApp", req);
    }

    private static Long toLong(String s) {
        try {
            return Long.valueOf(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs on the network thread that answered downloadApp. */
    private void fetch(DownloadTask task, String url, File file) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            long total = conn.getContentLength();
            in = conn.getInputStream();
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            notifyStatus(task, 1);
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    notifyProgress(task, (int) (done * 100 / total));
                }
            }
            out.close();
            in.close();
            notifyProgress(task, 100);
            notifyStatus(task, 8);
        } catch (Exception e) {
            closeQuietly(out);
            closeQuietly(in);
            file.delete();
            notifyStatus(task, 4);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyProgress(final DownloadTask task, final int progress) {
        task.progress = progress;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) {
                    task.listener.onProgress(progress);
                }
            }
        });
    }

    private void notifyStatus(final DownloadTask task, final int status) {
        task.status = status;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) {
                    task.listener.onStatusChanged(status);
                }
            }
        });
    }
}

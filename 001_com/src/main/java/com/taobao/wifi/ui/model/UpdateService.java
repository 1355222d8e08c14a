/*
 * Runs APK downloads as a foreground service, one DownloadThread per distinct URL on a pool of ten
 * threads. Each start request is checked, deduplicated by URL, and given a notification builder
 * shared by the thread and the foreground notification. When a thread calls back, its URL leaves
 * the pending list, the service stops once the list is empty, and the install screen is opened for
 * the file.
 */
package com.taobao.wifi.ui.model;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.taobao.wifi.R;
import com.taobao.wifi.utils.AppLaunchUtils;
import com.taobao.wifi.utils.applog.AppLogUtils;

import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateService extends Service {

  private String appName;

  private String downloadUrl;

  private String apkName;

  /**
   * Vector is synchronized, which matters because callbacks run on pool threads while
   * onStartCommand runs on the main thread.
   */
  private Vector<String> pendingUrls = new Vector<String>();
  private ExecutorService executor;

  @Override
  public IBinder onBind(Intent arg0) {
    return null;
  }

  @Override
  public void onCreate() {
    // At most ten downloads run at once; further ones wait in the pool's queue.
    executor = Executors.newFixedThreadPool(10);
  }
 
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The intent can be null when the system restarts the service after killing it.
    if (intent != null) {
      downloadUrl = intent.getStringExtra("url");
      AppLogUtils.appendLog("更新版本url=" + downloadUrl);
      if (TextUtils.isEmpty(downloadUrl)) {
        return super.onStartCommand(intent, flags, startId);
      }
      int versionCode = intent.getIntExtra("versionCode", 0);
      // A missing versionCode extra reads as 0 and is rejected.
      if (versionCode == 0) {
        return super.onStartCommand(intent, flags, startId);
      }
      appName = intent.getStringExtra("appName");
      apkName = appName + ".apk"; //apk 名称.apk
      //判断是否是已经在下载列表中
      if (pendingUrls.contains(downloadUrl)) {
        return super.onStartCommand(intent, flags, startId);
      }
      // Marks the URL busy; a repeat request for it returns above until the callback removes it.
      pendingUrls.add(downloadUrl);

      int notifyId;
      // Only downloads of this app itself get id 0; any other app name gets a random id.
      if (getString(R.string.app_name).equals(appName)) {
        notifyId = 0;
      } else {
        notifyId = new Random().nextInt();
      }
      Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
              .setLargeIcon(largeIcon)
          .setSmallIcon(R.drawable.ic_notification);

      DownloadThread downThread = new DownloadThread(this, downloadUrl, apkName, appName, notificationBuilder, notifyId, new DownloadThread.DownloadCallback() {
        @Override
        public void callback(String downloadUrl, String fileLocalPath) {
          if (pendingUrls.contains(downloadUrl)) {
            pendingUrls.remove(downloadUrl);
          }
          // Stops only when no other download is still pending.
          if(pendingUrls.size()==0){
            stopSelf();
          }
          AppLaunchUtils.startInstall(UpdateService.this,fileLocalPath);
        }
      });
      executor.execute(downThread);
      // 0 marks the own app, whose notification DownloadThread keeps; the foreground one needs an id other than 0
      startForeground(notifyId != 0 ? notifyId : 1, notificationBuilder.build());
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    if (executor != null && !executor.isShutdown()) {
      // shutdownNow interrupts downloads still running.
      executor.shutdownNow();
    }
    stopForeground(true);
    super.onDestroy();
  }

}

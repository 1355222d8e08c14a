/*
 * Downloads an APK over HTTP on its own thread and reports progress, failure and completion
 * through one notification. The constructor fixes a save directory under external storage when it
 * is mounted, otherwise under the app's files directory; run creates that directory and hands off
 * to downFile. downFile streams the response body to disk, refreshes the notification at most once
 * a second, then replaces it with an install or a network-settings notification. Whatever the
 * outcome, it finally calls the callback with the expected local path and cancels the notification
 * when notifyId is non-zero.
 */
package com.taobao.wifi.ui.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.taobao.wifi.utils.AppLaunchUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务处理
 */
public class DownloadThread extends Thread {
  private Context                   context;
  private String                    downloadUrl;
  private String                    fileName;
  private String                    appName;
  private String                    saveDir;
  /**
   * Called from downFile's finally block, so it fires after failures as well as after successful
   * downloads.
   */
  private DownloadCallback          callback;
  private NotificationManager       notificationManager;
  private  NotificationCompat.Builder notificationBuilder;

  private PendingIntent pendingIntent;
  /**
   * Zero means the notification is left in place after the download instead of being cancelled.
   */
  private int                       notifyId;


  public DownloadThread(Context context, String downUrl, String updateFileName,String appName, NotificationCompat.Builder builder,int notifyId,
                        DownloadCallback callback) {
    this.callback = callback;
    this.fileName = updateFileName;
    this.appName = appName;
    this.downloadUrl = downUrl;
    this.context = context;
    // Computed once here, so the storage state at construction decides where the file goes, even
    // if media is mounted or removed before run.
    this.saveDir = createSaveDir();
    this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    this.notifyId=notifyId;
    this.notificationBuilder=builder;
  }

  /**
   * Yields the base directory plus "apkUpdate", for example "<base>/<package name>/apkUpdate/",
   * ending in a separator so file names can be appended directly.
   */
  private String createSaveDir() {
    return getBaseDir().append("apkUpdate").append(File.separator).toString();
  }

  /**
   * Picks external storage only when its state is exactly MEDIA_MOUNTED; read-only or missing
   * media fall back to internal storage. Returns the builder so callers can keep appending.
   */
  private StringBuilder getBaseDir() {
    StringBuilder saveUpdatePath=new StringBuilder();
    if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
      saveUpdatePath.append(context.getFilesDir().getAbsolutePath()).append(File.separator);
    }
    else {
      saveUpdatePath.append(Environment.getExternalStorageDirectory().getPath()).append(File.separator);
    }
    return saveUpdatePath.append(context.getPackageName()).append(File.separator);
  }

  @Override
  public void run() {
    // The mkdirs result is ignored; if creation fails, the later createNewFile or FileOutputStream
    // throws and the failure notification is shown.
    File saveDirFile = new File(saveDir);
    if (!saveDirFile.exists()) {
      saveDirFile.mkdirs();
    }
    downFile(downloadUrl, saveDir, fileName);
  }

  public void downFile(String urlStr, String path, String saveName) {
    FileOutputStream output = null;
    InputStream inputStream = null;
    HttpURLConnection conn = null;
    try {
      URL url = new URL(urlStr);
      conn = (HttpURLConnection) url.openConnection();
          conn.setRequestProperty("Content-Type","application/vnd.android.package-archive");
          conn.setRequestProperty("Content-Disposition", "attachment; filename=\"" + saveName+ "\"");
          inputStream = conn.getInputStream();
      // getContentLength returns -1 when the server omits Content-Length or the length exceeds an
      // int, so such downloads fail here before any file is written.
      int fileSize = conn.getContentLength();
      if (fileSize <= 0)
        throw new RuntimeException("无法获知文件大小 ");
      if (inputStream == null)
        throw new RuntimeException("stream is null");

      File dir =  new File(path+saveName);
          if(!dir.exists()){
            dir.createNewFile();
          }
      // Gives group and others read and execute permission on the base directory, then recursively
      // on everything under it; waitFor makes each chmod finish before writing starts.
      Process process2= Runtime.getRuntime().exec("chmod 755 "+getBaseDir().toString());
      process2.waitFor();
      process2.destroy();
      Process process3= Runtime.getRuntime().exec("chmod -R 755 "+getBaseDir().toString());
      process3.waitFor();
      process3.destroy();
          // Opening the stream truncates any file left by an earlier attempt.
          output = new FileOutputStream(dir);
        byte[] buffer = new byte[4*1024];
        long downLoadFileSize = 0;
        int len;
        long time =System.currentTimeMillis();
        while ((len = inputStream.read(buffer)) > 0) {
          output.write(buffer, 0, len);
          downLoadFileSize = downLoadFileSize + len;
          // Throttles updates to one per second. With 3 MB of 12 MB read, progress is 3*100/12 =
          // 25; multiplying as long keeps the product from overflowing before the division.
          if (System.currentTimeMillis() - time > 1000) {
            time = System.currentTimeMillis();
            downNotification((int) (downLoadFileSize * 100 / fileSize));
          }
        }
      output.flush();
      output.close();
      // Reached only after the whole stream was copied; any exception above jumps to the failure
      // notification instead.
      endNotification(saveDir+fileName);
    } catch (Exception e) {
      e.printStackTrace();
      showFailureNotification();
    } finally {
      try {
        if (conn != null)
          conn.disconnect();
        if (output != null) {
          output.flush();
          output.close();
        }
        if (inputStream != null)
          inputStream.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        // Short pause before calling back and cancelling the notification.
        Thread.sleep(500);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      if (callback!=null){
        callback.callback(downloadUrl,saveDir+fileName);
      }
      if(notifyId!=0){
        notificationManager.cancel(notifyId);
      }
    }
  }

  public void downNotification(int progres) {
    notificationBuilder.setTicker(appName + "下载");
    Intent intent = new Intent();
    notificationBuilder.setAutoCancel(true);//设置点击后自动取消
    // An empty intent, so tapping the progress notification opens nothing.
    pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
    notificationBuilder.setContentTitle(appName)
            .setContentText("正在下载..." + progres + "%")
            .setContentIntent(pendingIntent);
    notificationManager.notify(notifyId, notificationBuilder.build());
  }


  private void showFailureNotification() {//下载失败通知提示
    // Tapping the failure notification opens the wireless settings screen.
    Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
    pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
    notificationBuilder.setContentTitle(appName)
            .setContentText("下载失败，请检查您的网络状况")
            .setContentIntent(pendingIntent);
    notificationManager.notify(notifyId, notificationBuilder.build());
  }

  public void endNotification(String SD) {
    notificationBuilder.setTicker(appName);
    // The intent comes from AppLaunchUtils for the downloaded file path; tapping the finished
    // notification launches it.
    Intent intent = AppLaunchUtils.startInstall(context,SD);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
    notificationBuilder.setContentTitle(appName)
            .setContentText("下载完成,点击安装")
            .setContentIntent(pendingIntent);
    notificationManager.notify(notifyId, notificationBuilder.build());

  }



  /**
   * Receives the original URL and the path the file was meant to be written to; the path is passed
   * even when the download failed.
   */
  public static interface DownloadCallback {
    public void callback(String downloadUrl, String fileLocalPath);
  }

}

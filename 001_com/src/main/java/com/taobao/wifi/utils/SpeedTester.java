/*
 * Measures download speed on a background thread and reports it to a Handler. The thread fetches
 * the test URL, following 301/302 redirects, and updates averageSpeed as it reads. A Timer task
 * posts that value each second, and after its fifth post it sends MSG_SPEED_TEST_OVER and calls
 * stop() to end the read loop. If maxRetries attempts all fail, MSG_SPEED_TEST_FAILED is sent
 * instead.
 */
package com.taobao.wifi.utils;

import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedTester implements Runnable {
    public static final byte MSG_SPEED_DATA_ARRIVE = 0, MSG_SPEED_TEST_OVER = 1,
            MSG_ANIM_OVER = 2,MSG_SPEED_TEST_FAILED=3;
    /**
     * Kilobytes per second, written by the download thread and read by the timer thread, hence
     * volatile.
     */
    private volatile float averageSpeed;
    private Handler handler;
    private Thread thread = null;
    private String url=System.getProperty("speedtest.url", "http://download.example/freedom/26520/compress/download.zip");
    private Timer timer;
    /**
     * Checked after each read, so setting it ends the download loop once the current read returns.
     */
    private volatile boolean stopped;
    private final int maxRetries=3;
    

    public SpeedTester(Handler handler) {
        this.handler = handler;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    /**
     * A second call while a test thread is still alive does nothing.
     */
    public void start() {
        if (thread == null || thread.getState() == Thread.State.TERMINATED) {
            stopped = false;
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stop() {
        stopped = true;
        if (thread != null && thread.getState() != Thread.State.TERMINATED)
            thread.interrupt();
    }

    @Override
    public void run() {
        download();
    }

    private void download() {
        for(int retries=0;retries<maxRetries;retries++){
        HttpURLConnection conn = null;
        try {
            URL downloadUrl = new URL(url);
            conn = (HttpURLConnection) followRedirects(downloadUrl
                    .openConnection());
            // Both a 200 status and a zip Content-Type are required; otherwise the next attempt
            // starts, and a missing header, which throws here, is handled the same way.
            if (conn.getResponseCode() == 200
                    && conn.getHeaderField("Content-Type").contains(
                            "application/zip")) {
                // reset the retry count once the download has started
                retries = 0;
                byte[] buf = new byte[1024];
                InputStream inputStream = conn.getInputStream();
                timer = new Timer();
                timer.schedule(new SpeedReportTask(timer), 0, 1000);
                long startTime = System.currentTimeMillis();
                long flowSum = 0L;
                int length = 0;
                while ((length = inputStream.read(buf)) != -1 && !stopped) {
                    flowSum += length;
                    // Bytes times 1000 over (elapsed ms + 1) times 1024 gives KB/s, and the +1
                    // avoids division by zero; long division truncates, e.g. 2,048,000 bytes after
                    // 999 ms gives exactly 2000.
                    averageSpeed = (flowSum * 1000)
                            / ((System.currentTimeMillis() - startTime + 1) * 1024);
                }
                stop();
                inputStream.close();
                return;
            }
            if(conn!=null)
               conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        }
        // Reached only when no attempt succeeded; queued speed, over and animation messages are
        // dropped so none of them is handled after the failure.
        if(timer!=null){timer.cancel();}
        if (handler != null) {
            handler.removeMessages(MSG_SPEED_DATA_ARRIVE);
            handler.removeMessages(MSG_SPEED_TEST_OVER);
            handler.removeMessages(MSG_ANIM_OVER);
            Message msg=Message.obtain();
            msg.what=MSG_SPEED_TEST_FAILED;
            handler.sendMessage(msg);
        }
    }

    private static URLConnection followRedirects(URLConnection uc)
            throws Exception {
        HttpURLConnection huc = (HttpURLConnection) uc;
        huc.setConnectTimeout(10000);
        huc.setReadTimeout(10000);
        // getResponseCode sends the request; on 301 or 302 the Location target is opened and
        // followed recursively with the same 10 s timeouts.
        if (huc.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP
                || huc.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM)
            return followRedirects(new URL(huc.getHeaderField("location"))
                    .openConnection());
        return uc;
    }

    private class SpeedReportTask extends TimerTask {
        private int i = 1;
        private final Timer owner;

        SpeedReportTask(Timer owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // send message of speed report periodically.
            Message msg = new Message();
            msg.obj = averageSpeed;
            msg.what = MSG_SPEED_DATA_ARRIVE;
            if (handler != null)
                handler.sendMessage(msg);
            i++;
            // i starts at 1 and rises after each post, so the fifth post, about four seconds after
            // the first, ends the test and stops the download.
            if (i >= 6) {
                this.cancel();
                owner.cancel();
                i = 1;
                msg = Message.obtain();
                msg.what = MSG_SPEED_TEST_OVER;
                if (handler != null)
                    handler.sendMessage(msg);
                stop();
            }
        }
    }
}

/*
 * Sends report events as HTTP GET requests whose query string carries the network type, event id,
 * device model and OS release, followed by caller-supplied fields. Reporting is on only if a
 * shared-preference flag is true when the client is built. When it is off, no pool is created and
 * both post methods do nothing. Each call submits a task to a fixed pool of five threads; the task
 * builds the URL, opens a connection, reads and logs the status code, and swallows any exception.
 * The network type comes from ConnectManager at construction and is not refreshed.
 */
package org.android.agoo.net.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.android.agoo.net.ConnectManager;

public class ReportClient  {
    private static final String TAG = "ReportClient";

    /**
     * Base address; each post method receives it as a parameter and appends the query to that
     * local copy, so this field stays the base for every call.
     */
    private String url =  "http://report.example";

    private volatile String netType;
    private volatile String eventId;

    public  static final String PREFERENCES = "AppStore";
    public static final String PROPERTY_AGOO_POSTDATA = "agoo_postData";
    private volatile ThreadPoolExecutor threadPool;

    /**
     * Holds the Future of the latest submission only; each postData or postSudoData call
     * overwrites it.
     */
    private volatile Future<?> postConnect = null;

    /**
     * Decided once in the constructor; when false, threadPool, netType and eventId stay null and
     * no request is ever made.
     */
    private boolean isEnable = false;

    public ReportClient(Context ctx, String eventId){
    	isEnable = isEnablePostData(ctx);
        if (isEnable) {
            threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(5);
            // The pool is kept for later reports, so idle threads end on their own.
            threadPool.setKeepAliveTime(30, TimeUnit.SECONDS);
            // With core timeout enabled, all five threads may exit after 30 seconds idle; a later
            // submit starts threads again.
            threadPool.allowCoreThreadTimeOut(true);
            ConnectManager manager = new ConnectManager(ctx);
            this.netType = manager.getNetType();
            this.eventId = eventId;

        }
    }

    /**
     * The map is read later on a pool thread, so changes the caller makes before the task runs
     * appear in the request.
     */
    public void postData(final LinkedHashMap<String, String> param){
        if (isEnable) {
            postConnect = threadPool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        post(url, param);
                    } catch (Throwable throwable) {

                    }
                }
            });
        }
    }
    public void postSudoData(final LinkedHashMap<String, Object> param) {
    	if (isEnable) {
            postConnect = threadPool.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        postSudo(url, param);
                    } catch (Throwable throwable) {

                    }
                }
            });
        }
    }

    /**
     * Multi-process mode makes the flag re-read from storage, so a value written by another
     * process is seen. A missing key or any error gives false.
     */
    public static boolean isEnablePostData(Context context){
        boolean isEnable = false;
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_MULTI_PROCESS);
            isEnable = prefs.getBoolean(PROPERTY_AGOO_POSTDATA, false);
        } catch (Throwable e) {
        }
        return isEnable;
    }

    private void postSudo(String url, LinkedHashMap<String, Object> param) {
        // A null or empty map sends nothing, and the fixed fields are not sent alone.
        if (param != null && !param.isEmpty()) {
            Log.d(TAG, "ReportClient postSudo is begin,param=" + param.toString());
            try {
                StringBuilder sb = new StringBuilder();
                // Fixed fields come first in this order, then up to six optional keys, each only
                // if present, e.g. {appkey=a, deviceId=d} adds "&appkey=a&deviceId=d". Keys not
                // listed here are dropped.
                sb.append("?netType=").append(netType);
                sb.append("&eventId=").append(this.eventId);
                sb.append("&phoneMode=").append(Build.MODEL);
                sb.append("&phoneAndroidSdk=").append(Build.VERSION.RELEASE);
                if (param.containsKey("currentPackName")) {
                    sb.append("&currentPackName=").append(param.get("currentPackName"));
                }

                if (param.containsKey("currentSudoPack")) {
                    sb.append("&currentSudoPack=").append(param.get("currentSudoPack"));
                }

                if (param.containsKey("lastSudoPack")) {
                    sb.append("&lastSudoPack=").append(param.get("lastSudoPack"));
                }
                if (param.containsKey("appkey")) {
                    sb.append("&appkey=").append(param.get("appkey"));
                }
                if (param.containsKey("deviceId")) {
                    sb.append("&deviceId=").append(param.get("deviceId"));
                }
                if (param.containsKey("sdkVersion")) {
                    sb.append("&sdkVersion=").append(param.get("sdkVersion"));
                }
                // This reassigns the parameter, not the field, so the next call starts again from
                // the base address.
                url = url + sb.toString();
                Log.d(TAG, "ReportClient url=" + url);

                final HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
                post.setRequestMethod("GET");
                post.setDoOutput(false);
                post.setRequestProperty("Host","report.example");
                // Only a read timeout of ten seconds is set; connecting uses the connection's
                // default timeout.
                post.setReadTimeout(10000);
                post.connect();
                // getResponseCode sends the request and waits for the reply; a non-200 code is
                // only logged, with no retry.
                int result = post.getResponseCode();
                Log.d(TAG, "ReportClient post,result=" + result);
                if (200 != result) {
                	Log.d(TAG, "ReportClient post is failed,result=" + result);
                }
                post.disconnect();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * After the fixed fields and currentPackage, every other entry is appended as key=value in the
     * map's insertion order.
     */
    private void post(String url, LinkedHashMap<String, String> param) {
        if (param != null && !param.isEmpty()) {
            Log.d(TAG, "ReportClient post is begin,param=" + param.toString());
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("?netType=").append(netType);
                sb.append("&eventId=").append(this.eventId);
                sb.append("&phoneMode=").append(Build.MODEL);
                sb.append("&phoneAndroidSdk=").append(Build.VERSION.RELEASE);
                if (param.containsKey("currentPackage")) {
                    sb.append("&currentPackage=").append(param.get("currentPackage"));
                }
                // currentPackage is skipped here because it was already appended, e.g. {a=1,
                // currentPackage=p, b=2} yields "&currentPackage=p&a=1&b=2".
                for (String key : param.keySet()) {
                    if ("currentPackage".equals(key)) continue;
                    sb.append("&").append(key).append("=").append(param.get(key));
                }
                url = url + sb.toString();
                Log.d(TAG, "ReportClient url=" + url);

                final HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
                post.setRequestMethod("GET");
                post.setDoOutput(false);
                post.setRequestProperty("Host","report.example");
                post.setReadTimeout(10000);
                post.connect();
                // As in postSudo, the status is only logged, and any exception before disconnect
                // falls into the catch below.
                int result = post.getResponseCode();
                Log.d(TAG, "ReportClient post,result=" + result);
                if (200 != result) {
                	Log.d(TAG, "ReportClient post is failed,result=" + result);
                }
                post.disconnect();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }



    }
}

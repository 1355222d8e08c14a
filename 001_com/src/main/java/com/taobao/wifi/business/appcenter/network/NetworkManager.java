package com.taobao.wifi.business.appcenter.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * 应用中心的HTTP请求：synchronous or on a small thread pool, retried up to the property's retry
 * times while no HTTP answer comes back.
 */
public class NetworkManager {

    private static NetworkManager instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * @param callbackInWorker true: the callback runs on the request's thread; false: on the main
     *                         thread
     */
    public NetworkCall requestAsync(final String url, final NetworkCallback callback, final RequestProperty property,
            final boolean callbackInWorker) {
        return new NetworkCall(executor.submit(new Runnable() {
            @Override
            public void run() {
                final NetworkResponse response = requestSync(url, property);
                if (Thread.currentThread().isInterrupted() || callback == null) {
                    return;
                }
                if (callbackInWorker) {
                    callback.onResponse(response);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                }
            }
        }));
    }

    public NetworkResponse requestSync(String url, RequestProperty property) {
        if (property == null) {
            property = new RequestProperty();
        }
        NetworkResponse response = new NetworkResponse();
        for (int i = 0; i <= property.getRetryTimes() && response.resultCode == -1; i++) {
            response = execute(url, property);
        }
        return response;
    }

    private NetworkResponse execute(String url, RequestProperty property) {
        NetworkResponse response = new NetworkResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(property.getTimeout());
            conn.setReadTimeout(property.getTimeout());
            conn.setUseCaches(property.isCacheEnabled());
            for (Map.Entry<String, String> header : property.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (property.isGzipEnabled()) {
                conn.setRequestProperty("Accept-Encoding", "gzip");
            }
            if (property.isPost()) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                byte[] body = property.getBody() != null ? property.getBody() : new byte[0];
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            response.resultCode = conn.getResponseCode();
            InputStream in = response.resultCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    in = new GZIPInputStream(in);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                in.close();
                response.setData(bytes.toByteArray());
            }
        } catch (IOException e) {
            response.resultCode = -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}

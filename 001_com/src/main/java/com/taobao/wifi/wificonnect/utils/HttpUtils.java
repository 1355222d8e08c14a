package com.taobao.wifi.wificonnect.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 门户探测与登录用的HTTP请求：超时、UA、请求头、cookie透传、可选跟随跳转。
 * 请求头中的"Set-Cookie"(上一页的响应头)作为"Cookie"发出，使门户会话得以延续。
 */
public class HttpUtils {

    private static final String TAG = HttpUtils.class.getName();

    /** 最多跟随的跳转次数 */
    private static final int MAX_REDIRECTS = 5;

    public static HttpResponse get(String url) {
        return request(url, null, null, null, true);
    }

    public static HttpResponse get(String url, Integer timeout, Map<String, String> headers, String userAgent,
            boolean checkStatus) {
        return request(url, timeout, headers, userAgent, true);
    }

    /**
     * url中的查询串作为表单体POST到url的路径部分
     */
    public static HttpResponse post(String url, Integer timeout, Map<String, String> headers, String userAgent,
            boolean checkStatus) {
        return request(url, timeout, headers, userAgent, true, "application/x-www-form-urlencoded", null);
    }

    public static HttpResponse request(String url, Integer timeout, Map<String, String> headers, String userAgent,
            boolean followRedirects) {
        return request(url, timeout, headers, userAgent, followRedirects, null, null);
    }

    public static HttpResponse request(String url, Integer timeout, Map<String, String> headers, String userAgent,
            boolean followRedirects, Map<String, String> extraHeaders) {
        return request(url, timeout, headers, userAgent, followRedirects, null, extraHeaders);
    }

    /**
     * @param contentType 非空时以POST发送url的查询串，否则GET
     */
    public static HttpResponse request(String url, Integer timeout, Map<String, String> headers, String userAgent,
            boolean followRedirects, String contentType, Map<String, String> extraHeaders) {
        HttpResponse response = new HttpResponse();
        String body = null;
        if (contentType != null && url != null && url.indexOf('?') >= 0) {
            body = url.substring(url.indexOf('?') + 1);
            url = url.substring(0, url.indexOf('?'));
        }
        Map<String, String> cookies = new HashMap<String, String>();
        if (headers != null && headers.get("Set-Cookie") != null) {
            cookies.put("Cookie", headers.get("Set-Cookie"));
        }
        HttpURLConnection conn = null;
        try {
            URL target = new URL(url);
            for (int hop = 0; ; hop++) {
                response.url = target;
                conn = (HttpURLConnection) target.openConnection();
                conn.setInstanceFollowRedirects(false);
                int ms = timeout == null ? 30000 : timeout.intValue();
                conn.setConnectTimeout(ms);
                conn.setReadTimeout(ms);
                if (!TextUtils.isEmpty(userAgent)) {
                    conn.setRequestProperty("User-Agent", userAgent);
                }
                copyHeaders(conn, headers);
                copyHeaders(conn, extraHeaders);
                copyHeaders(conn, cookies);
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", contentType);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                }
                response.responseCode = conn.getResponseCode();
                response.connected = true;
                response.headers = readHeaders(conn);
                if (response.headers.get("Set-Cookie") != null) {
                    cookies.put("Cookie", mergeCookies(cookies.get("Cookie"), response.headers.get("Set-Cookie")));
                }
                String location = conn.getHeaderField("Location");
                if (response.responseCode / 100 == 3 && location != null) {
                    response.redirectUrl = new URL(target, location).toString();
                    if (followRedirects && hop < MAX_REDIRECTS) {
                        conn.disconnect();
                        target = new URL(response.redirectUrl);
                        body = null;
                        continue;
                    }
                }
                break;
            }
            InputStream in;
            try {
                in = conn.getInputStream();
            } catch (Exception e) {
                response.exception = e;
                in = conn.getErrorStream();
            }
            response.body = readBody(in, conn);
        } catch (Exception e) {
            response.exception = e;
            TaoWifiSdkLog.e(TAG, "request " + url, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    private static String mergeCookies(String old, String add) {
        if (old == null) {
            return add;
        }
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String c : (old + ";" + add).split(";")) {
            c = c.trim();
            if (c.length() > 0) {
                int i = c.indexOf('=');
                map.put(i > 0 ? c.substring(0, i).trim() : c, c);
            }
        }
        return TextUtils.join("; ", map.values());
    }

    private static void copyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null && !"Set-Cookie".equalsIgnoreCase(e.getKey())) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * 每个响应头取第一值；Set-Cookie只留各个name=value，以"; "连接
     */
    private static Map<String, String> readHeaders(HttpURLConnection conn) {
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() == null || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            if ("Set-Cookie".equalsIgnoreCase(e.getKey())) {
                StringBuilder sb = new StringBuilder();
                for (String c : e.getValue()) {
                    sb.append(sb.length() > 0 ? "; " : "").append(c.split(";")[0]);
                }
                map.put("Set-Cookie", sb.toString());
            } else {
                map.put(e.getKey(), e.getValue().get(0));
            }
        }
        return map;
    }

    private static String readBody(InputStream in, HttpURLConnection conn) throws Exception {
        if (in == null) {
            return "";
        }
        if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        String charset = "UTF-8";
        String type = conn.getContentType();
        if (type != null && type.toLowerCase().contains("charset=")) {
            charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
        }
        return new String(out.toByteArray(), charset);
    }

    /**
     * 一次请求的结果：响应码、最终url、跳转地址、响应头、正文、异常
     */
    public static class HttpResponse {
        private boolean connected;
        private int responseCode = -1;
        private URL url;
        private String redirectUrl;
        private Map<String, String> headers = new HashMap<String, String>();
        private String body = "";
        private Exception exception;

        /** 收到了响应(有响应码) */
        public boolean isConnected() {
            return connected;
        }

        /** 收到了响应且读取正文无异常 */
        public boolean isSuccess() {
            return connected && exception == null;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public URL getUrl() {
            return url;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public String getBody() {
            return body;
        }

        public Exception getException() {
            return exception;
        }

        /** 最终url的查询参数(门户页带来的wlanacname、wlanuserip等) */
        public Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            String query = url != null ? url.getQuery() : null;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        params.put(pair.substring(0, i), Uri.decode(pair.substring(i + 1)));
                    }
                }
            }
            return params;
        }

        @Override
        public String toString() {
            return "url:" + url + ",responseCode:" + responseCode + ",redirectUrl:" + redirectUrl
                    + (exception != null ? ",exception:" + exception : "") + ",body:" + body;
        }
    }
}

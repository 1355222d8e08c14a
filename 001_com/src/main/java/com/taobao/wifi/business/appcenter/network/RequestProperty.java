package com.taobao.wifi.business.appcenter.network;

import java.util.HashMap;
import java.util.Map;

/**
 * How one HTTP request is made: method, body, headers, timeout, retries, cache and gzip.
 */
public class RequestProperty {

    private boolean post;
    private byte[] body;
    private Map<String, String> headers = new HashMap<String, String>();
    private int timeout = 20000;
    private int retryTimes = 2;
    private boolean cache;
    private boolean gzip;

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public boolean isCacheEnabled() {
        return cache;
    }

    public void enableCache() {
        cache = true;
    }

    public boolean isGzipEnabled() {
        return gzip;
    }

    public void enableGzip() {
        gzip = true;
    }
}

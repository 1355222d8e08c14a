/*
 * Collects HTTP query parameters and appends them to a base URL. The parameters are kept in a
 * TreeMap, so the query string always comes out in key order, whatever order they were added in.
 */
package com.taobao.wifi.business.login.helper.alibackend;

import android.net.Uri;

import java.util.Map;
import java.util.TreeMap;

public class AdiRequest {

    /**
     * Sorted by key, so adding "user", "a" and "code" produces the query a=…&code=…&user=….
     */
    protected TreeMap<String, String> params = new TreeMap<String, String>();

    public void addParam(String key, String value) {
        // An empty or null key is rejected. A null value is stored as an empty string, and adding
        // an existing key again replaces its value.
        if (key == null || key.length() <= 0) {
            throw new IllegalArgumentException("http parameter key is null");
        }
        if (value == null) {
            params.put(key, "");
        }
        else {
            params.put(key, value);
        }
    }

    public String buildUrl(String baseUrl) {
        if (baseUrl == null || baseUrl.length() <= 0) {
            throw new IllegalArgumentException("baseUrl is NULL");
        }
        Uri base = Uri.parse(baseUrl);
        Uri.Builder urlBuilder = base.buildUpon();
        String path = base.getPath();
        // make sure the URL has a path before the query parameters
        if (path == null || path.length() == 0) {
            urlBuilder.appendPath("");
        }
        Object[] urlParams = params.entrySet().toArray();
        // Each entry is appended through Uri.Builder, which percent-encodes the keys and values.
        for (int i = 0; i < urlParams.length; ++i) {
            urlBuilder = urlBuilder.appendQueryParameter(
                    ((Map.Entry<String, String>) urlParams[i]).getKey(),
                    ((Map.Entry<String, String>) urlParams[i]).getValue());
        }
        return urlBuilder.toString();
    }

    /**
     * An inner, non-static class, so it can only be created through an AdiRequest instance.
     */
    public class SignException extends RuntimeException
    {
        public SignException( String msg) 
        {
            super(msg);
        }
        public SignException( String msg, Throwable rootExp) 
        {
            super(msg, rootExp);
        }
    }
}

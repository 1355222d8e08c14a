package com.brinetor.dm.android.request;

import android.content.Context;

import com.brinetor.dm.android.listener.RequestListener;
import com.brinetor.dm.android.util.ErrorTracker;

import java.util.HashMap;

/**
 * Stand-in for the offer-wall SDK's request base, written from its subclasses
 * (FullParamsRequest, PublisherRequest): it holds the context, listener, params and URL;
 * buildParams copies the params and encodeParams makes a query string. The ad server is not
 * rebuilt, so nothing here sends a request.
 */
public class BaseRequest {
    protected Context context;
    protected RequestListener listener;
    protected HashMap<String, String> params;
    protected String url;

    public BaseRequest(Context context, RequestListener listener, HashMap<String, String> params, String url) {
        this.context = context;
        this.listener = listener;
        this.params = params;
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    protected HashMap<String, String> buildParams(HashMap<String, String> params) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }

    protected String encodeParams(HashMap<String, String> params) {
        return ErrorTracker.toQueryString(params);
    }
}

package com.taobao.dm.android.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the offer-wall SDK's event reporter, written from its callers: events are only
 * logged (the ad server that took them is not rebuilt); buildQuery joins params into an
 * URL-encoded query string.
 */
public class ErrorReporter {
    private static final String TAG = "DmEvent";

    public static void report(Context context, String event) {
        Log.i(TAG, "report " + event);
    }

    public static void record(Context context, String event) {
        Log.d(TAG, "record " + event);
    }

    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(Uri.encode(e.getKey())).append('=').append(e.getValue() == null ? "" : Uri.encode(e.getValue()));
            }
        }
        return sb.toString();
    }
}

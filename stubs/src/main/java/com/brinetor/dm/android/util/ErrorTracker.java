package com.brinetor.dm.android.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the offer-wall SDK's event reporter, written from its callers: events are only
 * logged (the ad server that took them is not rebuilt); toQueryString joins params into an
 * URL-encoded query string.
 */
public class ErrorTracker {
    private static final String TAG = "DmEvent";

    public static void track(Context context, String event) {
        Log.i(TAG, event);
    }

    public static String toQueryString(Map<String, String> params) {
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

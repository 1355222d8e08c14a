package com.taobao.wifi.utils.common;

import android.content.Intent;

/**
 * URL helpers for the web pages.
 */
public class UrlUtil {

    /**
     * An "intent:" URL becomes the page it names (its data URL); one that can't be read stays as
     * it is.
     */
    public static String convertIntentUrl(String url) {
        try {
            String data = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getDataString();
            return data != null ? data : url;
        } catch (Exception e) {
            return url;
        }
    }
}

package com.taobao.wifi.business.web;

import android.os.Message;
import android.webkit.WebView;

/**
 * What a TaoappWebView hands its page events and URL loads to: 1011 page started (URL in obj),
 * 1013 load error (code in arg1), 1015 page finished, 1016 title received (title in obj).
 */
public interface UrlFilter {

    void onWebViewEvent(Message msg);

    /** true when the URL was handled and the web view must not load it */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}

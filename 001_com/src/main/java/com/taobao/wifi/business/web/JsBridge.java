package com.taobao.wifi.business.web;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

/**
 * Passes the web view's events on to the page's handler; a link to an .apk is not loaded but sent
 * as 1103 (download requested, URL in obj).
 */
public class JsBridge implements UrlFilter {

    private final Handler handler;

    public JsBridge(Handler handler) {
        this.handler = handler;
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    public void onWebViewEvent(Message msg) {
        sendMessage(msg);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.split("\\?")[0].endsWith(".apk")) {
            Message msg = Message.obtain();
            msg.what = 1103;
            msg.obj = url;
            sendMessage(msg);
            return true;
        }
        return false;
    }
}

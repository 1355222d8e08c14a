package com.brinetor.dm.android.ui.interaction;

import android.webkit.WebView;

/**
 * Stand-in for the offer-wall SDK's "dom" JavaScript bridge, written from DomWebView: it keeps the
 * page's id; no bridge method is rebuilt (the wall's pages come from the ad server, which is not).
 */
public class Call4JavaScript {
    private final WebView webView;
    private String id;

    public Call4JavaScript(WebView webView) {
        this.webView = webView;
    }

    public void setId(String id) {
        this.id = id;
    }
}

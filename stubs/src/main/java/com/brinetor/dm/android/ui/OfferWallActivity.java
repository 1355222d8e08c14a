package com.brinetor.dm.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.brinetor.dm.android.prefs.PrefKeys;
import com.brinetor.dm.android.request.UrlConfig;
import com.brinetor.dm.android.listener.RequestListener;
import com.brinetor.dm.android.client.AdManager;
import com.brinetor.dm.android.model.ConfigResponse;
import com.brinetor.dm.android.model.ErrorInfo;
import com.brinetor.dm.android.pager.DomWebView;

/**
 * Stand-in for the offer-wall SDK's wall screen, written from DMManager.showOfferWall, which starts
 * it with the publisher id ("ppid") and the user id ("userid"). It asks AdManager for the offer
 * list and shows it in the SDK's DomWebView; the ad server is not rebuilt, so the answer is an error
 * and the page says that the wall is not available.
 */
public class OfferWallActivity extends Activity {
    private DomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        webView = new DomWebView(this);
        root.addView(webView);
        setContentView(root);

        final String userId = getIntent().getStringExtra(PrefKeys.userIdKey);
        AdManager.getInstance(this).getOfferList(getIntent().getStringExtra(PrefKeys.ppidKey), new RequestListener() {
            @Override
            public void onSuccess(ConfigResponse response) {
                webView.load(UrlConfig.listUrl);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                webView.loadDataWithBaseURL(null, "<html><body><p>积分墙暂不可用</p><p>"
                        + TextUtils.htmlEncode(errorInfo.getText()) + "</p><p>userid: "
                        + TextUtils.htmlEncode(String.valueOf(userId)) + "</p></body></html>", "text/html", "utf-8", null);
            }
        });
    }
}

package com.taobao.dm.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.taobao.dm.android.DmConstants;
import com.taobao.dm.android.c.ApiUrls;
import com.taobao.dm.android.listener.RequestListener;
import com.taobao.dm.android.manager.OfferManager;
import com.taobao.dm.android.model.ConfigResponse;
import com.taobao.dm.android.model.ErrorInfo;
import com.taobao.dm.android.widget.JsWebView;

/**
 * Stand-in for the offer-wall SDK's wall screen, written from DMManager.showOfferWall, which starts
 * it with the publisher id ("ipb") and the user id ("userid"). It asks OfferManager for the offer
 * list and shows it in the SDK's JsWebView; the ad server is not rebuilt, so the answer is an error
 * and the page says that the wall is not available.
 */
public class OfferWallActivity extends Activity {
    private JsWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        webView = new JsWebView(this);
        root.addView(webView);
        setContentView(root);

        final String userId = getIntent().getStringExtra(DmConstants.KEY_USER_ID);
        OfferManager.getInstance(this).getOfferList(getIntent().getStringExtra(DmConstants.KEY_IPB), new RequestListener() {
            @Override
            public void onSuccess(ConfigResponse response) {
                webView.loadPage(ApiUrls.listUrl);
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

package android.taobao.windvane.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.webview.ParamsParcelable;
import android.taobao.windvane.webview.WVViewController;
import android.webkit.WebView;

/**
 * Stand-in for the web container SDK's hybrid page base, written from its subclasses
 * (WebViewActivity, SimpleHybridActivity): onCreate makes a plain WebView inside mViewController
 * and reads the page from the intent: "URL" into url, "DATA" (POST body) into postData, "PARAMS"
 * (ParamsParcelable) into params. Subclasses place mViewController and load the page themselves.
 */
public class BaseHybridActivity extends Activity {
    public static final String URL = "URL";
    public static final String DATA = "DATA";
    public static final String PARAMS = "PARAMS";

    protected WebView mWebView;
    protected WVViewController mViewController;
    protected String url;
    protected byte[] postData;
    protected ParamsParcelable params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(URL);
            postData = intent.getByteArrayExtra(DATA);
            params = intent.getParcelableExtra(PARAMS);
        }
        if (params == null) {
            params = new ParamsParcelable();
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(params.isJsbridgeEnabled());
        mViewController = new WVViewController(this, mWebView);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

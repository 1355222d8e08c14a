package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the web container SDK's WebViewClient, written from WebViewActivity's PageClient:
 * a plain WebViewClient that keeps navigation inside the WebView. openAllspdytake is the
 * subclass-settable SPDY switch; there is no SPDY here.
 */
public class WVWebViewClient extends WebViewClient {
    protected Context mContext;
    protected boolean openAllspdytake = true;

    public WVWebViewClient(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}

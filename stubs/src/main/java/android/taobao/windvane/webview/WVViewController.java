package android.taobao.windvane.webview;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the web container SDK's page view (BaseHybridActivity.mViewController), written
 * from WebViewActivity and SimpleHybridActivity: a layout holding the WebView that loads a URL,
 * with a POST body when one is given.
 */
public class WVViewController extends FrameLayout {
    private final WebView webView;

    public WVViewController(Context context, WebView webView) {
        super(context);
        this.webView = webView;
        addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void loadUrl(String url, byte[] postData) {
        if (url == null) {
            return;
        }
        if (postData != null) {
            webView.postUrl(url, postData);
        } else {
            webView.loadUrl(url);
        }
    }
}

package android.taobao.windvane.webview;

import android.webkit.WebChromeClient;

/**
 * Stand-in for the web container SDK's WebChromeClient, written from WebViewActivity's
 * ChromeClient: a plain WebChromeClient.
 */
public class WVWebChromeClient extends WebChromeClient {
}

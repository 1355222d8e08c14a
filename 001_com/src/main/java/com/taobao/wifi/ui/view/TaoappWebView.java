/*
 * A WebView that logs every load and reload. Once setUrlFilter is called, it forwards page events
 * to the filter as pooled Messages: what 1011 with the URL in obj when a page starts, 1013 with
 * the error code in arg1, 1015 when a page finishes, and 1016 with the title in obj. The filter
 * also decides whether each navigation is overridden. Until setUrlFilter runs, the default clients
 * stay in place. release tears the view down, and the view must not be used afterwards.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taobao.wifi.business.web.UrlFilter;
import com.taobao.wifi.utils.common.TraceUtil;
import com.taobao.wifi.utils.common.UrlUtil;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class TaoappWebView extends WebView {

    private static final String TAG = TaoappWebView.class.getSimpleName();

    private UrlFilter urlFilter;

    public TaoappWebView(Context context) {
        super(context);
    }

    public TaoappWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoappWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            // Taking focus on touch lets inputs inside the page get keyboard focus. Any exception
            // from the touch handling is printed and the event is reported as unhandled.
            if (!isFocused())
                requestFocus();
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onResume() {
        // WebView.onResume and onPause are public only from API 11, so on older versions both
        // calls are skipped.
        if (Build.VERSION.SDK_INT >= 11) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (Build.VERSION.SDK_INT >= 11) {
            super.onPause();
        }
    }

    public void release() {
        // Loading stops first and destroy comes last, since the view is unusable after destroy.
        // clearCache(false) clears only the in-memory cache and keeps disk files.
        stopLoading();
        clearCache(false);
        removeAllViews();
        clearView();
        freeMemory();

        destroy();
    }
    
    @Override
    public void loadUrl(String url) {
		TaoWifiSdkLog.d(TAG, "loadUrl " + url);
		super.loadUrl(url);
	}

    @Override
    public void reload() {
		TaoWifiSdkLog.d(TAG, "reload ");
		super.reload();
	}
	
	public void setUrlFilter(UrlFilter f) {

        // The clients read urlFilter when each event fires, so calling this again swaps the
        // filter. Only shouldOverrideUrlLoading checks for null, so the other callbacks need a
        // non-null filter.
        urlFilter = f;

        setWebViewClient(new PageWebViewClient());

        setWebChromeClient(new TitleChromeClient());

    }
	
    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            // The form data is always resent without asking the user, rather than taking the
            // dontResend path.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            TraceUtil.trace(TAG, "onPageFinished ");
            // Message.obtain takes the message from the shared pool, and the filter is handed it
            // directly.
            Message msg = Message.obtain();
            msg.what = 1015; // page finished
            urlFilter.onWebViewEvent(msg);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TraceUtil.start();
            TaoWifiSdkLog.d(TAG, "onPageStarted ");

            Message msg = Message.obtain();
            msg.what = 1011; // page started
            msg.obj = url;

            urlFilter.onWebViewEvent(msg);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            TaoWifiSdkLog.d(TAG, "onReceivedError ");

            Message msg = Message.obtain();
            msg.what = 1013; // load error
            msg.arg1 = errorCode;

            urlFilter.onWebViewEvent(msg);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // On API 19 and later, URLs starting with "intent" are converted before logging and
            // filtering. Without a filter, false lets the WebView load the URL itself.
            if (url.startsWith("intent") && Build.VERSION.SDK_INT >= 19) {
                url = UrlUtil.convertIntentUrl(url);
            }
            TaoWifiSdkLog.d(TAG, "shouldOverrideUrlLoading : " + url);
            return (urlFilter != null) ? urlFilter.shouldOverrideUrlLoading(view, url) : false;
        }
        
        @Override
        public void onLoadResource(WebView view, String url) {
        	super.onLoadResource(view, url);
        	TaoWifiSdkLog.i(TAG, "onLoadResource : " + url);
        }
    }

    private class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            TaoWifiSdkLog.d(TAG, "onReceivedTitle " + title);

            // Null titles are logged but not forwarded to the filter.
            if (title != null) {
                Message msg = Message.obtain();
                msg.obj = title;
                msg.what = 1016; // title received

                urlFilter.onWebViewEvent(msg);
            }

            super.onReceivedTitle(view, title);
        }
    }
}

package com.brinetor.dm.android.pager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brinetor.dm.android.DMManager;
import com.brinetor.dm.android.util.Logger2;
import com.brinetor.dm.android.ui.interaction.Call4JavaScript;

/**
 * 加载页面并注入“dom”脚本接口的WebView
 */
public class DomWebView extends WebView {
    private static Logger2 logger = new Logger2(DMManager.class.getName());


    public DomWebView(Context context) {
        super(context);

        configure();

        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    public void setViewHeight(int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        setLayoutParams(params);
    }

    private void configure() {
        setHorizontalScrollBarEnabled(false);//Set whether the horizontal scrollbar should be drawn or not.
        //If set to true, a HorizontalScrollBar is displayed. If set to false, no HorizontalScrollBar is displayed at all.
        setHorizontalScrollbarOverlay(false);//Specify whether the horizontal scrollbar has overlay style.
        setVerticalScrollbarOverlay(true);//Specify whether the vertical scrollbar has overlay style.

        WebSettings settings = getSettings();
        settings.setSupportZoom(false); // 不支持zoom
    }


    public void load(String url) {
        load(url, null);
    }

    /**
     * @param url
     * @param object refer to Call4JavaScript
     */
    public void load(String url, String object) {
        final Call4JavaScript api = new Call4JavaScript(this);
        api.setId(object);
        addJavascriptInterface(api, "dom");
        loadUrl(url);

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                logger.debug(message + " -- From line " + lineNumber + " of " + sourceID);
            }

        });
    }

    /**
     * execute java script function
     * @param funName
     */
    public synchronized void executeJs(String funName) {
        if (!TextUtils.isEmpty(funName)) {
            final String script = "javascript:" + funName;
            logger.debug("executeJSFunction -> " + script);
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadUrl(script);
                }
            });
        }

    }


}

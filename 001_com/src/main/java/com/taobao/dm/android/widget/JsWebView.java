/*
 * A WebView that turns on JavaScript and fills its LinearLayout parent. When a page is loaded it
 * exposes a Call4JavaScript object to that page under the name "dom" and sends console messages to
 * the logger. Callers can run script strings in the current page through executeJs, which loads
 * them as "javascript:" URLs on the UI thread.
 */
package com.taobao.dm.android.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.taobao.dm.android.DMManager;
import com.taobao.dm.android.ui.interaction.Call4JavaScript;
import com.taobao.dm.android.util.Logger2;

public class JsWebView extends WebView{
	private static Logger2 logger = new Logger2(DMManager.class.getName());
	@SuppressWarnings("deprecation")
	public JsWebView(Context context) {
		super(context);
		initSettings();
		getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// FILL_PARENT in both directions makes the view fill its parent; setViewHeight swaps in a
		// fixed height later.
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT
				));
	}
	
	public void setViewHeight(int height){
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				height
				));
	}

	private void initSettings(){
		setHorizontalScrollBarEnabled(false);
		setHorizontalScrollbarOverlay(false);
		setVerticalScrollbarOverlay(true);
		getSettings().setSupportZoom(false);
	}

	public void loadPage(String url){
		loadPageWithId(url,null);
	}
	
	public void loadPageWithId(String url,String id){
		Call4JavaScript obj = new Call4JavaScript(this);
		obj.setId(id);
		// The bridge is registered before loadUrl so that the page loaded next can see the "dom"
		// object.
		addJavascriptInterface(obj, "dom");
		loadUrl(url);
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		setWebChromeClient(new WebChromeClient() {
			
			 @Override
			 public void onConsoleMessage(String message, int lineNumber, String sourceID) {
				 logger.log(message + " -- From line " + lineNumber + " of " 
	                        + sourceID);
			  	}
		});
	}
	
	/**
	 * Null or empty input is ignored. Otherwise "f(1)" becomes "javascript:f(1)", which loadUrl
	 * runs in the current page. The context must be an Activity because the call is posted through
	 * runOnUiThread.
	 */
	public synchronized void executeJs(String jsVal){
		if(TextUtils.isEmpty(jsVal)) return;
		final String js = "javascript:"+jsVal;
		logger.log("executeJSFunction -> "+js);
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadUrl(js);
			}
		});
	}
}

/*
 * Hosts the app store home page in a TaoappWebView and reacts to messages raised by the page.
 * onCreateView configures the web view and installs a JsBridge as its URL filter, with a
 * SafeHandler built on this fragment. It then loads the home URL and listens for the login-success
 * broadcast. needLogin is set when a page loads or by message 1013, and message 1015 reads it once
 * loading ends. A login reloads the page, and onDestroy unregisters the receiver and releases the
 * web view.
 */
package com.taobao.wifi.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.util.SafeHandler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.connect.NetWorkUtils;
import com.taobao.wifi.business.web.JsBridge;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.main.NetworkStateListener;
import com.taobao.wifi.ui.view.DataLoadingView;
import com.taobao.wifi.ui.view.NetTipsBar;
import com.taobao.wifi.ui.view.TaoappWebView;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

/**
 * App store home page
 * 
 */
public class AppFragment extends BaseFragment implements Handler.Callback, NetworkStateListener {
	private static final String LOG_TAG = AppFragment.class.getSimpleName();

	private TaoappWebView webView;
	private RelativeLayout webContainer;
	private NetTipsBar netTipsBar;
	private JsBridge jsBridge;
	private DataLoadingView loadingView;
	private String homeUrl = ApiEnvironment.getHomeUrl();

	/**
	 * True when the device is connected but no user is logged in at load time, or after message
	 * 1013 with arg1 other than -10.
	 */
	boolean needLogin = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_app, container, false);

		webContainer = (RelativeLayout) v.findViewById(R.id.taoapp_wv_parent);
		loadingView = (DataLoadingView) v.findViewById(R.id.taoapp_dataloading_view);
		webView = (TaoappWebView) v.findViewById(R.id.wv_taoapp);
		netTipsBar = (NetTipsBar) v.findViewById(R.id.net_tips_bar);
		initWebView();
		SafeHandler mHandler = new SafeHandler(this);
		jsBridge = new JsBridge(mHandler);
		webView.setUrlFilter(jsBridge);

		loadHomeUrl();
		if (NetWorkUtils.isConnected(getActivity()) && LoginManager.isLoggedIn()) {
			onNetworkStateChanged(false);
		} else {
			onNetworkStateChanged(true);
		}
		
		LocalBroadcasts.registerReceiver(new String[]{"com.taobao.wifi.LOGIN_SUCCESS"}, loginReceiver);
		
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		TaoWifiSdkLog.i(LOG_TAG, "onResume");
	}

	private void initWebView() {
		WebSettings ws = webView.getSettings();
		ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
		ws.setJavaScriptEnabled(true);
		ws.setUseWideViewPort(true);
		ws.setSavePassword(false);
		ws.setLoadWithOverviewMode(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
	}

	@Override
	public void onPause() {
		TaoWifiSdkLog.i(LOG_TAG, "onPause");
		super.onPause();
	}

	/**
	 * load home page URL
	 */
	protected void loadHomeUrl() {
		// Recomputed on every load, so a later login or reconnect clears it: connected and logged
		// out gives true, and offline gives false.
		needLogin = NetWorkUtils.isConnected(getActivity()) && !LoginManager.isLoggedIn();
		webView.loadUrl(homeUrl);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onCreateView. webView is detached, released and nulled,
		// and LoginReceiver checks for null before refreshing.
		LocalBroadcasts.unregisterReciver(loginReceiver);
		if (null != webView) {
			webContainer.removeView(webView);
			webView.removeAllViews();
			webView.release();
			webView = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		TaoWifiSdkLog.d(LOG_TAG, "msg what = " + msg.what);
		switch (msg.what) {

		case 1011: {
			loadingView.showLoading();

			break;
		}

		case 1015: {
			loadingView.hideAll();
			// The error view appears only when needLogin is set, so a logged-in or offline load
			// just hides the loading view.
			if (needLogin) {
				loadingView.showNetError();
			}

			break;
		}

		case 1016: {
			String title = (String) msg.obj;
			TaoWifiSdkLog.i(LOG_TAG, "title: " + title);
			break;
		}
		case 1013:
			// An arg1 of -10 leaves needLogin unchanged; any other value forces it true.
			if(msg.arg1 != -10){
				needLogin = true;
			}
			break;			
			
		case 1103:
			// Only a String payload is handled: it is opened as a URL in an external ACTION_VIEW
			// activity after a downloadApp click is logged.
			if (null != msg.obj && (msg.obj instanceof String)) {
				TBS.Page.ctrlClicked(CT.Button, "downloadApp");
				openInBrowser(getActivity(), (String) msg.obj);
			}

			break;
		}
		// Returning false lets the Handler's own handleMessage run as well, per the
		// Handler.Callback contract.
		return false;
	}

	private static boolean openInBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private BroadcastReceiver loginReceiver = new LoginReceiver(this);

	public void refresh(){
		needLogin = NetWorkUtils.isConnected(getActivity()) && !LoginManager.isLoggedIn();
		loadHomeUrl();
	}
	
	@Override
	public void onNetworkStateChanged(boolean flag) {
	}

	/**
	 * A login reloads the store's home page.
	 */
	static class LoginReceiver extends BroadcastReceiver {

		private final AppFragment fragment;

		LoginReceiver(AppFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A null webView means onDestroy has already released it, so the broadcast is ignored.
			if (fragment.webView != null) {
				fragment.refresh();
			}
		}
	}

}

/*
 * Shows one web page, whose URL comes from the intent's "url" extra, in a TaoappWebView with a
 * title bar, a loading or error view and a network tips bar. Page events reach handleMessage as
 * numeric message codes. JsBridge, which is built on a SafeHandler wrapping this activity and
 * installed as the URL filter, is one source; the chrome client sends titles through the same
 * bridge. Full-screen custom views, such as video, replace the WebView until they are hidden.
 * Back, pause and stop always hide such a view first. The navigation listener is active only
 * between onStart and onStop.
 */
package com.taobao.wifi.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.util.SafeHandler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.ApiEnvironment;
import com.taobao.wifi.business.connect.NetWorkUtils;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.business.web.JsBridge;
import com.taobao.wifi.ui.main.MainTabType;
import com.taobao.wifi.ui.main.NetworkStateListener;
import com.taobao.wifi.ui.navigation.NavigationHub;
import com.taobao.wifi.ui.view.DataLoadingView;
import com.taobao.wifi.ui.view.NetTipsBar;
import com.taobao.wifi.ui.view.TaoappWebView;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class SecondPageActivity extends TwBaseActivity implements Handler.Callback, NetworkStateListener {

	private static final String TAG = SecondPageActivity.class.getSimpleName();

	private String url;
	private boolean hasWebError;

	private TaoappWebView webView;
	private RelativeLayout webContainer;
	private RelativeLayout titleBar;

	private TextView titleText;

	private LinearLayout backArea;
	private LinearLayout refreshButton;

	/**
	 * Passing the activity to the handler is what routes the bridge's messages into handleMessage
	 * below.
	 */
	private SafeHandler handler;
	private JsBridge webMessenger;
	private DataLoadingView dataLoadingView;
	private NetTipsBar netTipsBar;

	private FrameLayout customViewContainer;
	/**
	 * Non-null exactly while a custom view is shown; isCustomViewShowing and every hide path rely
	 * on this.
	 */
	private View customView;
	private CustomViewChromeClient chromeClient;
	private WebChromeClient.CustomViewCallback customViewCallback;

	public SecondPageActivity() {
		// Only a default; onCreate replaces it with the intent's url extra before anything loads.
		url = ApiEnvironment.getDefaultUrl();
		hasWebError = false;
	}

	@Override
	public void onBackPressed() {
		// The order matters: first close a custom view, then step back through the page history,
		// and only then leave the screen.
		if (isCustomViewShowing()) {
			hideCustomView();
		} else if(customView == null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Goes through the chrome client so that the view swap, the callback notification and the
	 * clearing of customView all happen in one place.
	 */
	public void hideCustomView() {
		chromeClient.onHideCustomView();
	}

	public boolean isCustomViewShowing() {
		return customView != null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		// 初始化UI上的组件
		titleBar = (RelativeLayout) findViewById(R.id.layout_title_bar);
		webContainer = (RelativeLayout) findViewById(R.id.taoapp_wv_fl);
		customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
		dataLoadingView = (DataLoadingView) findViewById(R.id.taoapp_dataloading_view);
		webView = (TaoappWebView) findViewById(R.id.wv_taoapp);
		titleText = (TextView) findViewById(R.id.tv_titlebar_title);
		backArea = (LinearLayout) findViewById(R.id.back_area);
		netTipsBar = (NetTipsBar) findViewById(R.id.net_tips_bar);

		backArea.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Hiding first means the custom view's callback is told before the screen
				// finishes.
				if (isCustomViewShowing()) {
					hideCustomView();
				}
				finish();
			}
		});

		refreshButton = (LinearLayout) findViewById(R.id.tv_titlebar_refresh);
		refreshButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TBS.Page.ctrlClicked(CT.Button, "refresh");
				reloadPage();
			}
		});

		initWebSettings();

		handler = new SafeHandler(this);
		webMessenger = new JsBridge(handler);
		// The bridge is set as the URL filter, so it sees page navigation and can report it to the
		// handler as message codes.
		webView.setUrlFilter(webMessenger);
		
        chromeClient = new CustomViewChromeClient();
		webView.setWebChromeClient(chromeClient);
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				openUrlExternally(SecondPageActivity.this, url);
			}
		});

		// load page
		url = getIntent().getExtras().getString("url");
		loadPage();
		// Pages whose URL contains this text keep the screen on for as long as this window is
		// shown.
		if (url.contains("yisou")) {
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Changing orientation re-checks the title bar here, and onResume repeats the check.
		updateTitleBarVisibility();
	}

	private void updateTitleBarVisibility() {
		// Landscape hides the bar and portrait shows it; any other orientation value leaves it as
		// it is.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			titleBar.setVisibility(View.GONE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			titleBar.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		if (isCustomViewShowing()) {
			hideCustomView();
		}
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
		updateTitleBarVisibility();
	}
	
	@Override
    protected void onStart() {
		super.onStart();
		NavigationHub.register(networkListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		if(isCustomViewShowing()) {
			hideCustomView();
		}
		NavigationHub.unregister(networkListener);
	}

	private NavigationHub.Listener networkListener = new SecondPageNavigationListener(
			this);
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebSettings() {

		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		// Together with overview mode, the wide viewport makes the page start zoomed out to the
		// full width of its content.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
	}

	/**
	 * 加载页面
	 */
	protected void loadPage() {

		// The error flag is preset before loading: when Wi-Fi is on and no one is logged in, it
		// starts true. That makes the finished-page step show the network error view even if no
		// error message arrives.
		hasWebError = NetWorkUtils.isWifiConnected(this)
				&& !LoginManager.isLoggedIn();
		webView.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// The WebView is detached from its container before release, and the field is then
			// nulled so the null check skips this teardown if it runs again.
			webContainer.removeView(webView);
			webView.removeAllViews();
			webView.release();
			webView = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		TaoWifiSdkLog.i(TAG, "msg what = " + msg.what);
		switch (msg.what) {
		// page started
		case 1011:
			dataLoadingView.showLoading();
			break;

		// page error
		case 1013:
			// An error whose arg1 is -10 is ignored; any other error marks the page as failed
			// until the next load or reload resets the flag.
			if (msg.arg1 != -10) {
				hasWebError = true;
			}
			break;

		// page finished
		case 1015:
			dataLoadingView.hideAll();
			TaoWifiSdkLog.d(TAG, "mIsWebHasError: " + hasWebError);
			// Example: on Wi-Fi and logged out, loadPage set the flag to true, so this shows the
			// error view with no error message received.
			if (hasWebError) {
				dataLoadingView.showNetError();
			}
			break;

		// page title received
		case 1016:
			String title = (String) msg.obj;
			TaoWifiSdkLog.v(TAG, "title: " + title);
			if (!TextUtils.isEmpty(title)) {
				titleText.setText(title);
			} else {
				// An empty title falls back to the app name; null titles never reach here, because
				// the chrome client drops them.
				titleText.setText(getResources().getString(R.string.app_name));
			}
			break;
		// app download requested
		case 1103:
			if (msg.obj != null && msg.obj instanceof String) {
				TBS.Page.ctrlClicked(CT.Button, "downloadApp");
				openUrlExternally(this, (String) msg.obj);
			}
			break;
        default:
            break;
		}

		// Returning false also lets the Handler run its own handleMessage after this one.
		return false;
	}

	/**
	 * 重新加载页面
	 */
	public void reloadPage() {
		// Applies the same preset as loadPage, so a reload clears any earlier error unless the
		// Wi-Fi and logged-out condition holds.
		hasWebError = NetWorkUtils.isWifiConnected(this)
				&& !LoginManager.isLoggedIn();
		webView.reload();
	}

	@Override
	public void onNetworkStateChanged(boolean showTips) {
		if (showTips) {
			netTipsBar.setVisibility(View.VISIBLE);
		} else {
			netTipsBar.setVisibility(View.GONE);
		}
	}
	
	/**
     * 调用系统的浏览器打开URL
     * 
     * @param context Context对象
     * @param url URL
     * @return 已打开true，否则false（例如没有合适的Activity）
     */
    private static boolean openUrlExternally(Context context, String url) {
        boolean ret = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Any failure to start an activity, such as no app being able to view the URI, is
        // swallowed and reported as false; neither caller here reads the result.
        try {
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {

        }
        return ret;
    }
    
    class CustomViewChromeClient extends WebChromeClient {

        private View videoProgressView;
        
		@Override
		public void onShowCustomView(View view, int requestedOrientation,
				CustomViewCallback callback) {
			// Delegates to the two-argument form, so both show paths share one check and one set
			// of view changes.
			onShowCustomView(view, callback);
		}
		
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Null titles are not forwarded; empty ones are, and handleMessage swaps them for the
            // app name.
            if(title != null) {
                Message msg = Message.obtain();
                msg.obj = title;
                msg.what = 1016;
                webMessenger.sendMessage(msg);
            }
            super.onReceivedTitle(view, title);
        }

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Only one custom view is shown at a time; a second request is refused at once through
			// its own callback.
			if (customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			customView = view;
			webView.setVisibility(View.GONE);
			customViewContainer.setVisibility(View.VISIBLE);
			customViewContainer.addView(view);
			customViewCallback = callback;
		}

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once with the application context on first use, then reused for every later
            // request.
            if (videoProgressView == null) {
                videoProgressView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.video_progress, null);
            }
            return videoProgressView;
        }

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// The guard makes repeated hide calls from onPause, onStop, back and the back area do
			// nothing once the view is gone.
			if (customView != null) {
				webView.setVisibility(View.VISIBLE);
				customViewContainer.setVisibility(View.GONE);
				customView.setVisibility(View.GONE);
				customViewContainer.removeView(customView);
				customViewCallback.onCustomViewHidden();
				// Clearing the field last is what makes isCustomViewShowing false again.
				customView = null;
			}
		}
	}

	/**
	 * A request to go to the login tab (from the tips bar or the error view) opens the login page.
	 */
	static class SecondPageNavigationListener implements NavigationHub.Listener {

		SecondPageNavigationListener(SecondPageActivity activity) {
		}

		@Override
		public void onNavigation(NavigationHub.NavigationEvent event) {
			if (event.tab == MainTabType.LOGIN) {
				// The fully qualified name is needed because the imported LoginManager is a
				// different class; events for any other tab are ignored.
				new com.taobao.wifi.app.login.biz.auth.LoginManager().autoLogin(true);
			}
		}
	}
}

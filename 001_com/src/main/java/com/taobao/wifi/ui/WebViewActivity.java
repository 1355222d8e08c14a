/*
 * Shows a web page in a hybrid WebView screen with its own title bar. callMe passes the URL, title
 * and an auto-login flag through Intent extras. onCreate puts the web view controller into the
 * layout, then loadUrlFromIntent sets up the WebView clients and either loads the URL at once or
 * first runs AutoLoginTask. PageClient shows and hides the shared progressDialog around page loads
 * and sends one shop URL pattern to an external browser. ChromeClient fills the title bar from the
 * page when no title was given, and APK downloads are confirmed in a dialog before being handed to
 * UpdateService.
 */
package com.taobao.wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.taobao.windvane.activity.BaseHybridActivity;
import android.taobao.windvane.webview.ParamsParcelable;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.ui.model.UpdateService;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.ui.view.widget.ProgressTipDialog;
import com.taobao.wifi.utils.AppLaunchUtils;

public class WebViewActivity extends BaseHybridActivity implements
		OnClickListener {
	/**
	 * Intent extra keys read back by loadUrlFromIntent; PARAM_AUTOLOGIN is a boolean that defaults
	 * to false when absent.
	 */
	public static final String PARAM_URL = "URL";
	public static final String PARAM_TITLE = "PARAM_TITLE";
	public static final String PARAM_AUTOLOGIN = "PARAM_AUTOLOGIN";
	private TextView titleText;
	private ImageView backButton;
	/**
	 * Shared by AutoLoginTask and PageClient: it is shown while logging in and on each page start,
	 * and dismissed when a page finishes or when auto-login leads to finishing the screen.
	 */
	private ProgressTipDialog progressDialog;
	private String title;
	/**
	 * Download confirmation dialog; it is replaced on each download request and closed in
	 * onDestroy if one was created.
	 */
	CommonHintDialog loadingDialog;

	// TBS 页面名
	private String pageName;

	/**
	 * getClass() returns the runtime class, so a subclass gets its own TBS page name even though
	 * the name is computed in this constructor.
	 */
	public WebViewActivity() {
		this.pageName = getActivityNameForTBS();
	}

	/**
	 * Resolves both string resource ids before delegating, so both ids must name string resources.
	 */
	public static void callMe(Context context, int url, int title,
			boolean autoLogin) {
		callMe(context, context.getString(url), context.getString(title),
				autoLogin);
	}

	public static void callMe(Context context, String url, String titleText,
			boolean autoLogin) {
		context.startActivity(buildIntent(context, url, titleText, autoLogin));
	}

	/**
	 * Bundles the URL, title and auto-login flag with a ParamsParcelable under "PARAMS" that
	 * enables the JS bridge and turns off showLoading; the page-load indicator here is the
	 * progressDialog driven by PageClient.
	 */
	private static Intent buildIntent(Context context, String url,
			String titleText, boolean autoLogin) {
		Intent intent = new Intent(context, WebViewActivity.class);
		ParamsParcelable params = new ParamsParcelable();
		params.setJsbridgeEnabled(true);
		params.setShowLoading(false);
		intent.putExtra(PARAM_URL, url).putExtra(PARAM_TITLE, titleText)
				.putExtra(PARAM_AUTOLOGIN, autoLogin)
				.putExtra("PARAMS", params);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		TBS.Page.create(pageName);

		// The WebView controller is placed into the content container before loadUrlFromIntent
		// configures it and loads a page into it.
		LinearLayout contentLL = (LinearLayout) findViewById(R.id.content_ll);
		contentLL.addView(mViewController);

		backButton = (ImageView) findViewById(R.id.title_bar_back);
		titleText = (TextView) findViewById(R.id.title_bar_text);
		this.progressDialog = new ProgressTipDialog(this);
		progressDialog
				.setMessage(getResources().getString(R.string.notice_logingtip));
		// Must run after backButton and titleText are looked up, because it sets the click
		// listener and the title on them.
		loadUrlFromIntent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TBS.Page.destroy(pageName);
		// Stops any running auto-login and drops the reference, so a later startAutoLogin would
		// build a new task.
		if (null != autoLoginTask) {
			autoLoginTask.cancel(true);
			this.autoLoginTask = null;
		}
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TBS.Page.leave(pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TBS.Page.enter(pageName);
	}

	/**
	 * When the URL extra is empty nothing is set up: no back listener, no title and no page load.
	 * A missing title extra leaves title null, which lets ChromeClient fill the bar from the page.
	 */
	private void loadUrlFromIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			String url = intent.getStringExtra(PARAM_URL);
			this.title = intent.getStringExtra(PARAM_TITLE);
			final boolean autoLogin = intent.getBooleanExtra(PARAM_AUTOLOGIN,
					false);
			if (!TextUtils.isEmpty(url)) {
				backButton.setOnClickListener(this);
				titleText.setText(title);
				// Wide viewport with overview mode fits the page to the screen width; any failure
				// here is ignored so that the page still loads.
				try {
					mWebView.getSettings().setUseWideViewPort(true);
					mWebView.getSettings().setLoadWithOverviewMode(true);
				} catch (Exception e) {
				}
				// 设置 webViewClient
				mWebView.setWebViewClient(new PageClient(this));
				// 设置 webChromeClient
				mWebView.setWebChromeClient(new ChromeClient());
				// 下载监听
				mWebView.setDownloadListener(new DownloadListener() {

					@Override
					public void onDownloadStart(final String url,
							String userAgent, String contentDisposition,
							String mimetype, long contentLength) {
						String appName = "";
						try {
							String[] names = url.split("/");
							appName = names[names.length - 1];
							// 形如 xxxx.apk?upid=xxx 的，需要把"?"和".apk"一并去掉
							appName = appName.replace("?", "");
							appName = appName.replace(".apk", "");
						} catch (Exception e) {
						}

						// 更新
						final Intent intent = new Intent(WebViewActivity.this,
								UpdateService.class);
						intent.putExtra("url", url);
						intent.putExtra("versionCode", 1553);
						// 标题设置为应用名称
						intent.putExtra("appName", appName);

						// The service starts only when the user confirms; the intent is built
						// beforehand and captured by this listener.
						OnClickListener rListener = new OnClickListener() {
							@Override
							public void onClick(View v) {
								loadingDialog.close();
								System.currentTimeMillis();
								startService(intent);
								System.currentTimeMillis();
							}
						};

						loadingDialog = new CommonHintDialog(
								WebViewActivity.this, "是否下载", appName + ".apk?",
								null, getString(R.string.ok_btn), null,
								rListener);
						loadingDialog.show();

					}
				});
				// loadUrl
				if (autoLogin) {
					// With auto-login the page is not loaded here; AutoLoginTask loads it after
					// the login attempt.
					startAutoLogin();
				} else {
					mViewController.loadUrl(url);
				}
			}
		}
	}

	/**
	 * Held so onDestroy can cancel it and startAutoLogin can reuse one that has not finished.
	 */
	private AutoLoginTask autoLoginTask;

	private void startAutoLogin() {
		// A new task is made only when none exists or the previous one has finished, since a
		// finished task cannot be run again.
		if (null == autoLoginTask
				|| AsyncTask.Status.FINISHED == autoLoginTask.getStatus()) {
			autoLoginTask = new AutoLoginTask();
		}
		autoLoginTask.executeParallel(new Void[0]);
	}

	/**
	 * Runs LoginService.autoLogin off the UI thread with progressDialog shown, then either leaves
	 * this screen or loads the page.
	 */
	class AutoLoginTask extends ParallelAsyncTask<Void, Void, MtopResult> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected MtopResult doInBackground(Void... voids) {
			return loginInBackground(voids);
		}

		@Override
		protected void onPostExecute(MtopResult result) {
			onLoginResult(result);
		}

		protected MtopResult loginInBackground(Void... voids) {
			return new LoginService(WebViewActivity.this).autoLogin();
		}

		protected void onLoginResult(MtopResult result) {
			super.onPostExecute(result);
			// Only a failed login with response code 200 counts as needing a fresh login: the
			// dialog is closed, LoginManager.autoLogin(true) is started and this screen finishes.
			// Any other outcome, including success or a failure with another code, goes on to load
			// the page.
			if (!result.isSuccess() && result.getResponseCode() == 200) {
				progressDialog.dismiss();
				new LoginManager().autoLogin(true);
				WebViewActivity.this.finish();
			} else {
				// The page is loaded only when the controller exists and the activity's url field
				// is non-empty; the progress dialog is left for PageClient to dismiss once the
				// page finishes.
				if (null != mViewController
						&& !TextUtils.isEmpty(WebViewActivity.this.url)) {
					mViewController.loadUrl(WebViewActivity.this.url);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	/**
	 * 返回 TBS 统计使用的页面名，即去掉 activity 后缀的类名
	 */
	public String getActivityNameForTBS() {
		String name = getClass().getSimpleName();
		// The suffix match ignores case. Example: WebViewActivity lowercases to webviewactivity,
		// so its last 8 characters are cut, giving WebView; names without the suffix are returned
		// unchanged.
		if (name.toLowerCase().endsWith("activity")) {
			name = name.substring(0, name.length() - "activity".length());
		}
		return name;
	}

	/**
	 * 建立一个 webViewClient
	 */
	class PageClient extends WVWebViewClient {

		public PageClient(Context context) {
			super(context);
			openAllspdytake = false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The check keeps the dialog from being shown twice when a redirect or AutoLoginTask
			// has already shown it.
			if (!progressDialog.isShowing()) {
				progressDialog.show();

			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Dismissed on every finished page, which also ends the dialog shown by AutoLoginTask.
			progressDialog.dismiss();

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 店铺页面交给外部浏览器打开
			if (url
					.contains("//h5.m.taobao.com/weapp/view_page.htm?page=shop/index&userId=1234567890")) {
				AppLaunchUtils.startBrower(WebViewActivity.this, url);

				return true;
			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}

		}
	}

	/**
	 * 建立一个 chromeClient
	 */
	class ChromeClient extends WVWebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title2) {
			super.onReceivedTitle(view, title2);
			// The page title is used only when no title came with the intent and the bar is still
			// empty, so the first non-empty title received stays.
			if (TextUtils.isEmpty(WebViewActivity.this.title)
					&& !TextUtils.isEmpty(title2)) {
				if (titleText != null
						&& TextUtils.isEmpty(titleText.getText())) {
					titleText.setText(title2);
				}
			}
		}
	}
}

/*
 * Runs the account login screen, where the username is typed normally, the password through a
 * SafeKeyboard, and a check code is asked for only after a failed attempt. attemptLogin checks the
 * input and starts LoginTask, which runs the precheck and the login request off the UI thread. On
 * success it returns RESULT_OK and finishes. On failure it may show the check-code row and fetch
 * its image through CheckCodeLoader, which posts the result back to handleMessage through handler.
 * loadingDialog is the shared in-flight flag. Each resume also starts a background try at getting
 * the device back online.
 */
package com.taobao.wifi.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.taobao.threadpool2.ThreadPage;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.account.LoginPrecheck;
import com.taobao.wifi.business.account.LoginRequest;
import com.taobao.wifi.business.client.ClientActivate;
import com.taobao.wifi.business.client.ClientActivate.ClientState;
import com.taobao.wifi.business.connect.NetWorkUtils;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.view.SafeEditText;
import com.taobao.wifi.ui.view.SafeKeyboard;
import com.taobao.wifi.ui.view.dialog.WaitingDialog;
import com.taobao.wifi.utils.ui.UiHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Implements Handler.Callback so handleMessage gets the check-code image from the loader thread,
 * and OnEnterListener so the keyboard's enter key can start a login.
 */
public class MtopLoginActivity extends TwBaseActivity implements
		android.os.Handler.Callback,
		SafeKeyboard.OnEnterListener {
	
	private static final String TAG = MtopLoginActivity.class.getSimpleName();
	
	private ViewGroup usernameLayout;
	private ViewGroup passwordLayout;
	
	EditText usernameInput;
	SafeEditText passwordInput;
	private LinearLayout checkCodeLayout;
	EditText checkCodeInput;
	private ImageView checkCodeImage;
	private TextView cancelButton;
	TextView loginButton;
	private View scrollArea;
	private SafeKeyboard keyboard;
	
	/**
	 * Non-null only while a login is in flight: attemptLogin sets it, LoginTask.onPostExecute and
	 * onDestroy clear it, and attemptLogin returns early while it is set.
	 */
	WaitingDialog loadingDialog;

	private ThreadPage imageThreadPage;

	private Handler handler;

	private static final int MSG_LOAD_CHECKCODE = 1;
	
	/**
	 * Id from the last failed response that carried one; it is sent as the fourth login argument
	 * on the next attempt.
	 */
	private String checkCodeId;
	String checkCodeUrl;
	private String username;
	
	private TextView tipsText;
	InputMethodManager inputMethodManager;
	
	long createTime;
	
	/**
	 * Read from the "scene" intent extra only when a "tips" extra is also present; otherwise it
	 * stays 0.
	 */
	int scene=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtop_login);
		
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		scrollArea =findViewById(R.id.scrollAreaLayout);
		createTime = System.currentTimeMillis();
		handler = new Handler(this);
		usernameInput = (EditText)findViewById(R.id.actv_username);
		passwordInput = (SafeEditText)(findViewById(R.id.et_pwd));
		keyboard = (SafeKeyboard)(findViewById(R.id.keyboard));
		keyboard.setOnEnterListener(this);
		passwordInput.bindKeyboard( keyboard);
		

		if(LoginManager.isConvertAccount()){
			((TextView) findViewById(R.id.title_bar_text)).setText(R.string.convert_count);
		}else{
			((TextView) findViewById(R.id.title_bar_text)).setText(R.string.login_count);
		}
		
		checkCodeLayout = (LinearLayout)findViewById(R.id.ll_checkcode);
		checkCodeInput = (EditText)findViewById(R.id.et_checkcode);
		checkCodeImage = (ImageView)findViewById(R.id.iv_checkcode);
		cancelButton = (TextView)findViewById(R.id.btn_cancel_login);
		cancelButton.setOnClickListener(clickListener);
		loginButton = (TextView)findViewById(R.id.btn_login);
		loginButton.setOnClickListener(clickListener);
		usernameLayout = (ViewGroup)findViewById(R.id.mtop_layout_username);
		passwordLayout = (ViewGroup)findViewById(R.id.mtop_layout_passwd);
		
		checkCodeImage.setOnClickListener(clickListener);
		usernameInput.setOnFocusChangeListener(focusListener);
		passwordInput.setOnFocusChangeListener(focusListener);
		checkCodeInput.setOnFocusChangeListener(focusListener);

		// Returning true consumes the long press, so the field's default long-press handling does
		// not run.
		passwordInput.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Hides the system input method, then sets TYPE_NULL for one onTouchEvent so the touch can
		// place the cursor without opening the system keyboard. It restores the input type and
		// moves the cursor to the end. Returning true stops the default touch handling from
		// running a second time.
		passwordInput.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent e) {
				inputMethodManager.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0);
				// suppress the system soft keyboard while the touch moves the cursor
				int inType = passwordInput.getInputType();
				passwordInput.setInputType(InputType.TYPE_NULL); 
				passwordInput.onTouchEvent(e); 
				passwordInput.setInputType(inType);
				passwordInput.setSelection(passwordInput.getText().length());
				return true;
			}
		});
		
		usernameInput.addTextChangedListener(textWatcher);
		passwordInput.addTextChangedListener(textWatcher);
		// The button starts disabled; textWatcher is attached to both text fields above.
		loginButton.setEnabled(false);
		setCheckCodeVisibility(View.GONE);
		imageThreadPage = new ThreadPage(1);
		imageThreadPage.setSimulTask(1);
		
		// Either broadcast closes this screen through resultReceiver; onDestroy unregisters it.
		LocalBroadcasts.registerReceiver(new String[]{"com.taobao.wifi.LOGIN_SUCCESS","com.taobao.wifi.LOGIN_FAIL"}, resultReceiver);
		inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
		usernameInput.requestFocus();
		// This replaces the focusListener set on usernameInput earlier, so focus on the username
		// now only dismisses the secure keyboard.
		usernameInput.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					keyboard.dismiss(true);
				}
				
			}});
		if(getIntent()!=null&&getIntent().getStringExtra("tips")!=null){
			if(getIntent().getStringExtra("tips")!=null){
				tipsText = (TextView)findViewById(R.id.text_tips);
				tipsText.setText(getIntent().getStringExtra("tips"));
			}
			scene=getIntent().getIntExtra("scene", 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume starts a new NetworkCheckTask, including the first one after onCreate.
		new NetworkCheckTask().execute();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		inputMethodManager.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		passwordInput.setFocusable(false);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Only MSG_LOAD_CHECKCODE is handled; a null obj means the download failed and shows the
		// checkcodeerr image. Returning false lets the Handler run its own handling as well.
		switch(msg.what) {
		case MSG_LOAD_CHECKCODE:
			if(msg.obj != null) {
				Drawable draw = (Drawable)msg.obj;
				if(draw == null) {
					checkCodeImage.setImageResource(R.drawable.checkcodeerr);
				} else {
					checkCodeImage.setImageDrawable(draw);
				}
			} else {
				checkCodeImage.setImageResource(R.drawable.checkcodeerr);
			}
			break;
		}
		return false;
	}

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Tapping the image fetches a fresh one from the stored checkCodeUrl.
			if(arg0 == checkCodeImage) {
				loadCheckCodeImage(checkCodeUrl);
			} else if(arg0 == cancelButton) {
				finish();
			} else if(arg0 == loginButton) {
				attemptLogin();
			} 
		}
	};

	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Both layouts are marked selected together when any field with this listener gains
			// focus, and both are cleared when it loses focus.
			if(hasFocus) {
				usernameLayout.setSelected(true);
				passwordLayout.setSelected(true);
			} else {
				usernameLayout.setSelected(false);
				passwordLayout.setSelected(false);
			}
		}
	};
	
	private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcasts.unregisterReciver(resultReceiver);
		if(keyboard != null) {
			// The listener is detached before release so the keyboard no longer calls back into
			// this activity.
			keyboard.setOnEnterListener((SafeKeyboard.OnEnterListener)null);
			keyboard.release();
			keyboard = null;
		}
		checkCodeImage.setOnClickListener(null);
		passwordInput.setOnFocusChangeListener(null);
		passwordInput.setOnLongClickListener(null);
		focusListener = null;
		clickListener = null;
		if(loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
		imageThreadPage.destroy();
	}

	private void setCheckCodeVisibility(int viewVisibility) {
		this.checkCodeLayout.setVisibility(viewVisibility);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Back first closes the secure keyboard if it is showing and finishes only when it is
		// already hidden; both cases return true and consume the key.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(keyboard.isShown()) {
				keyboard.dismiss(true);
			} else {
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * Checks run in this order: login already in flight, check code (only when its row is
	 * visible), username, password, connectivity. Each failed check shows a toast and returns
	 * without starting a task. For example, an empty username with a visible, empty check-code row
	 * shows only the check-code toast.
	 */
	final void attemptLogin() {
		if(loadingDialog != null) {
			return;
		}
		
		username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();
		String checkcode = null;

		if(checkCodeLayout.getVisibility() == View.VISIBLE) {
			checkcode = checkCodeInput.getText().toString();
			if(TextUtils.isEmpty(checkcode)) {
				UiHelper.showToast(this, R.string.login_checkcodenull);
				return;
			}
		}

		if(TextUtils.isEmpty(username)) {
			UiHelper.showToast(this, R.string.login_usrnull);
			return;
		}

		if(TextUtils.isEmpty(password)) {
			UiHelper.showToast(this, R.string.login_pwdnull);
		} else if(!NetWorkUtils.isConnected(this)) {
			UiHelper.showToast(this, R.string.network_err_tip);
		} else {
			this.loadingDialog = new WaitingDialog(this);
			loadingDialog.setMessage(getResources().getString(R.string.notice_logingtip));
			loadingDialog.setCancelable(false);
			
			// These four strings become arg0[0] to arg0[3] in doInBackground; checkcode is null
			// when the row is hidden, and checkCodeId is null before any failure has set it.
			new LoginTask().execute(username, password, checkcode, checkCodeId);
		}
	}
	
	/**
	 * Hides the check-code row first and shows it again only when errorCode, the id and the url
	 * are all non-empty. A new image is then loaded and the old typed code cleared. The caller
	 * builds errorCode by appending "", so it is never empty and the id and url decide. Shows the
	 * server message when there is one, otherwise a general failure text.
	 */
	final void onLoginFailed(String errorCode, String info, String checkCodeID, String checkCodeUrl) {
		this.setCheckCodeVisibility(View.GONE);
		if(!TextUtils.isEmpty(errorCode) && !TextUtils.isEmpty(checkCodeID) && !TextUtils.isEmpty(checkCodeUrl)) {
			checkCodeId = checkCodeID;
			this.checkCodeUrl = checkCodeUrl;
			this.setCheckCodeVisibility(View.VISIBLE);
			this.loadCheckCodeImage(this.checkCodeUrl);
			this.checkCodeInput.setText("");
		} 
		
		if(info != null && info.length() > 0) {
			UiHelper.showToast(this, info);
		} else {
			UiHelper.showToast(this, R.string.login_failed_general);
		}
	}
	
	class LoginTask extends AsyncTask<String, Void, MtopResult<IMTOPDataObject>> {

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, showing the dialog that attemptLogin
			// created.
			loadingDialog.show();
			super.onPreExecute();
		}

		@Override
		protected MtopResult<IMTOPDataObject> doInBackground(String... arg0) {
			// Runs on a worker thread: the precheck runs first, then the login request is sent
			// with the username, password, check code and check-code id.
			LoginPrecheck precheck = new LoginPrecheck(MtopLoginActivity.this);
			precheck.check();
			LoginRequest request=new LoginRequest(MtopLoginActivity.this);
			MtopResult<IMTOPDataObject> result = request.login(arg0[0], arg0[1], arg0[2], arg0[3]);
			checkCodeId = arg0[3];
			return result;
		}

		@Override
		protected void onPostExecute(MtopResult<IMTOPDataObject> result) {
			
			
			// The dialog is closed and the in-flight flag cleared before the result is looked at,
			// so a retry is possible after a failure.
			if(loadingDialog != null) {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
			super.onPostExecute(result);

			if(result.isSuccess()) {
				setResult(Activity.RESULT_OK, new Intent());
				// After a successful login an unactivated client is moved to activation step1
				// before the screen closes.
				if(!LoginManager.isClientActivated()){
					ClientActivate.getInstance(MtopLoginActivity.this).setState(ClientState.step1);
				}
				finish();
			} else {
				// A failed result may carry a new check-code id and url in its data JSON. Any
				// exception here, such as a missing key, keeps the previous values.
				try {
					if(result.getResponse().getDataJsonObject()!=null){
						checkCodeId =result.getResponse().getDataJsonObject().getString("checkCodeId");
						checkCodeUrl = result.getResponse().getDataJsonObject().getString("checkCodeUrl");
					}

				} catch (Exception e1) {
					e1.printStackTrace();
				}
				onLoginFailed(result.getErrCode() + "", result.getErrMsg(),checkCodeId, checkCodeUrl) ;
			}
		}
	}
	
	private void loadCheckCodeImage(String url) {
		// Each request queues a new loader on imageThreadPage; the image is applied later through
		// handler.
		imageThreadPage.execute(new CheckCodeLoader(url), 1);
	}
	
	class CheckCodeLoader implements Runnable {
		private String url;

		public CheckCodeLoader(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			Drawable drawable = this.loadDrawable(this.url);
			Message msg = handler.obtainMessage();
			msg.what = MSG_LOAD_CHECKCODE;
			msg.obj = drawable;
			handler.sendMessage(msg);
		}

		/**
		 * Casts URL.getContent to an InputStream and decodes it as a drawable. Any failure returns
		 * null, and the stream is closed in finally when it was opened.
		 */
		private Drawable loadDrawable(String url) {
	   		Drawable drawable = null;
	   		InputStream is = null;
			try {
				URL url1 = new URL(url);
		        is = (InputStream)url1.getContent();                             
		        drawable = Drawable.createFromStream(is, "src name");
		    } catch (Exception e) {    
		    	// a failed download leaves the drawable null; the handler shows the error image
		    } finally {
		    	if(is != null) {
		    		try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
		    	}
			}  

	       return drawable;
		}
	}

	@Override
	public void onEnter() {
		attemptLogin();
	}
	
	private TextWatcher textWatcher = new InputTextWatcher(this);
	
	class NetworkCheckTask extends ParallelAsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			// The do/while(false) lets break skip all recovery when already connected. Otherwise a
			// WiFi-type network gets a reconnect, and mobile data reported as off is switched on.
			// A null answer means the state is unknown and is left unchanged.
			do {
				if(NetWorkUtils.isConnected(MtopLoginActivity.this)) {
					break;
				}
				NetWorkUtils.Type type = NetWorkUtils.getNetworkType(MtopLoginActivity.this);
				if(NetWorkUtils.Type.WIFI == type) {
					NetWorkUtils.reconnect(MtopLoginActivity.this);
				}
				
				Boolean mobile= NetWorkUtils.isMobileDataEnabled(MtopLoginActivity.this);
				if(mobile != null && !mobile) {
					NetWorkUtils.setMobileDataEnabled(true, MtopLoginActivity.this);
				}
			} while(false);
			return null;
		}
	}
}

/*
 * Screen, stretched to the full window, where the user enters an activation code. Confirm shows a
 * waiting dialog and passes the typed text to ClientActivate, and cancel simply closes the screen.
 * The third button either asks to log out, when the user is logged in, or starts the login screen.
 * Replies arrive as the ACTIVATE and ACTIVATE_FAIL local broadcasts. The receiver for them is
 * registered in onCreate and unregistered in onDestroy, so it only lives as long as this screen.
 */
package com.taobao.wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.client.ClientActivate;
import com.taobao.wifi.app.login.logut.LogoutBusiness;
import com.taobao.wifi.business.login.LoginManager;
import com.taobao.wifi.ui.login.MtopLoginActivity;
import com.taobao.wifi.ui.view.ConfirmDialog;
import com.taobao.wifi.ui.view.dialog.WaitingDialog;
import com.taobao.wifi.utils.common.DialogUtil;

public class ActivationActivity extends TwBaseActivity implements OnClickListener {
	EditText numberEdit;
	WaitingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_active_confirm);
		// Resizes the window after the content is set, so the layout fills the whole screen rather
		// than wrapping its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		numberEdit = (EditText) findViewById(R.id.active_mun);
		numberEdit.addTextChangedListener(textWatcher);
		findViewById(R.id.active_cancel).setOnClickListener(this);
		findViewById(R.id.active_confirm).setOnClickListener(this);	
		findViewById(R.id.active_convert_count).setOnClickListener(this);
		// activateReceiver is a field initializer, so it already exists when this runs, even
		// though it is declared lower in the class.
		LocalBroadcasts.registerReceiver(new String[] { "com.taobao.wifi.ACTIVATE",
				"com.taobao.wifi.ACTIVATE_FAIL" }, activateReceiver);

	}

	/**
	 * Field initializers run during construction, before onCreate, so this watcher is non-null by
	 * the time it is attached to numberEdit.
	 */
	private TextWatcher textWatcher = new ActivationTextWatcher(this);

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.active_cancel) {
			finish();
		} else if (v.getId() == R.id.active_confirm) {
			// The text is sent as typed; this method does no check for an empty or malformed code.
			String code = numberEdit.getText().toString();
			// Each confirm tap builds and shows a new cancelable dialog before the code is
			// submitted.
			loadingDialog = new WaitingDialog(this);
			loadingDialog.setMessage(getString(R.string.notice_logingtip));
			loadingDialog.setCancelable(true);
			loadingDialog.show();
			ClientActivate.getInstance(WifiAssistApplication.mContext).submitCode(code);
		} else if (v.getId() == R.id.active_convert_count) {
			boolean loggedIn = LoginManager.isLoggedIn();
			if (loggedIn) {
				// The confirm listener logs out through the application context, not this screen's
				// context, and then closes the screen. Dismissing the dialog instead leaves the
				// screen open.
				ConfirmDialog confirmDialog = new ConfirmDialog(this, null,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								new LogoutBusiness().logoutFrom(WifiAssistApplication.mContext);
								finish();
							}
						});
				DialogUtil.showDialog(this, confirmDialog);
			} else {
				Intent intent = new Intent(this, MtopLoginActivity.class);
				// NEW_TASK is set and the "scene" extra is passed as given; the login screen is
				// started before this one finishes.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("scene", 6);
				startActivity(intent);
				// The screen closes once login is started; with the dialog it closes on confirm,
				// as the dialog lives in this screen's window.
				finish();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would keep this screen
		// reachable after it is destroyed.
		LocalBroadcasts.unregisterReciver(activateReceiver);
	}

	private BroadcastReceiver activateReceiver = new ActivationReceiver(this);
}

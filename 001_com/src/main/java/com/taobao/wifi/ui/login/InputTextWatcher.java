package com.taobao.wifi.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 登录页输入监听：用户名和密码都不为空时登录按钮才可点击。
 */
final class InputTextWatcher implements TextWatcher {
	private final MtopLoginActivity activity;

	InputTextWatcher(MtopLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// textWatcher is created with the activity, before onCreate finds the views.
		if (activity.loginButton == null || activity.usernameInput == null || activity.passwordInput == null) {
			return;
		}
		activity.loginButton.setEnabled(!TextUtils.isEmpty(activity.usernameInput.getText())
				&& !TextUtils.isEmpty(activity.passwordInput.getText()));
	}
}

package com.taobao.wifi.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.taobao.wifi.R;

/**
 * The confirm button of the activation screen is on only while a code is typed.
 */
public class ActivationTextWatcher implements TextWatcher {

	private final ActivationActivity activity;

	public ActivationTextWatcher(ActivationActivity activity) {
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
		activity.findViewById(R.id.active_confirm).setEnabled(s.toString().trim().length() > 0);
	}
}

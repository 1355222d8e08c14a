package com.taobao.wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.wifi.app.broadcast.LocalBroadcasts;

/**
 * Result of a submitted activation code: the waiting dialog goes; a success closes the screen, a
 * failure (its message was shown as a toast) leaves it open for another code.
 */
public class ActivationReceiver extends BroadcastReceiver {

	private final ActivationActivity activity;

	public ActivationReceiver(ActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
		if (LocalBroadcasts.ACTION_ACTIVATE.equals(intent.getAction())) {
			activity.finish();
		}
	}
}

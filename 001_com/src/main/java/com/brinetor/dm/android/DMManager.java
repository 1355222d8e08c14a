package com.brinetor.dm.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinetor.dm.android.client.AdManager;
import com.brinetor.dm.android.prefs.PrefKeys;
import com.brinetor.dm.android.request.SessionState;
import com.brinetor.dm.android.timer.TimerController;
import com.brinetor.dm.android.ui.OfferWallActivity;

/**
 * The offer-wall SDK's entry point, as the app calls it (OfferWallService): init with the
 * publisher's app key, set the user id the rewards go to, show the wall. Written over the SDK's
 * own classes: the key is the publisher id (ppid) and the user id is kept by SessionState, events
 * go through AdManager, and init restores the reward timers that TimerController saved.
 */
public class DMManager {

	/** Outcome of a timed reward task (TimerController). */
	public enum TaskState {
		UNFINISHED, SUCCESS, DELAY
	}

	private static DMManager instance;

	private Context context;

	private DMManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static void init(Context context, String appKey) {
		SessionState.setPpid(context, appKey);
		getInstance(context);
		TimerController.getInstance(context.getApplicationContext()).restore();
	}

	public static synchronized DMManager getInstance(Context context) {
		if (instance == null) {
			instance = new DMManager(context);
		}
		return instance;
	}

	public void setUserId(String userId) {
		AdManager.getInstance(context).saveKey(userId);
	}

	/** Opens the wall's screen for the publisher and the user id set last. */
	public void showOfferWall(Context context) {
		String userId = SessionState.getUserId(context);
		AdManager.getInstance(context).reportEvent("open_offerwall", userId);
		Intent intent = new Intent(context, OfferWallActivity.class);
		intent.putExtra(PrefKeys.ppidKey, SessionState.getPpid(context));
		intent.putExtra(PrefKeys.userIdKey, userId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}

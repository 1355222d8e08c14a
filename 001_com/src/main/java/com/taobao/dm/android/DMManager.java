package com.taobao.dm.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taobao.dm.android.c.DmSettings;
import com.taobao.dm.android.manager.OfferManager;
import com.taobao.dm.android.ui.OfferWallActivity;

/**
 * The offer-wall SDK's entry point, as the app calls it (OfferWallService): init with the
 * publisher's app key, set the user id the rewards go to, show the wall. Written over the SDK's
 * own classes: the key is the publisher id (ppid) and the user id is kept by DmSettings, reports go
 * through OfferManager, and init starts DMService, which restores the reward timers.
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
		DmSettings.setPpid(context, appKey);
		getInstance(context);
		context.startService(new Intent(context, DMService.class));
	}

	public static synchronized DMManager getInstance(Context context) {
		if (instance == null) {
			instance = new DMManager(context);
		}
		return instance;
	}

	public void setUserId(String userId) {
		OfferManager.getInstance(context).saveUserId(userId);
	}

	/** Opens the wall's screen for the publisher and the user id set last. */
	public void showOfferWall(Context context) {
		String userId = DmSettings.getUserId(context);
		OfferManager.getInstance(context).report(DmConstants.EVENT_OPEN_OFFERWALL, userId);
		Intent intent = new Intent(context, OfferWallActivity.class);
		intent.putExtra(DmConstants.KEY_IPB, DmSettings.getPpid(context));
		intent.putExtra(DmConstants.KEY_USER_ID, userId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}

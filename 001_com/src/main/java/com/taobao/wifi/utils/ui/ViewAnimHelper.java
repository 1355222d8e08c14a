package com.taobao.wifi.utils.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Marks a running step of the connection panel (ConnectorTextView): the view fades in and out
 * until stopAnimation is called. Written from its caller.
 */
public class ViewAnimHelper {

	private static final long DURATION = 600;

	/**
	 * Starts the blinking unless the view already blinks, so repeated calls for the same step do
	 * not restart it.
	 */
	public static void startAnimation(View view) {
		if (view == null || view.getAnimation() != null) {
			return;
		}
		AlphaAnimation a = new AlphaAnimation(1.0f, 0.3f);
		a.setDuration(DURATION);
		a.setRepeatCount(Animation.INFINITE);
		a.setRepeatMode(Animation.REVERSE);
		view.startAnimation(a);
	}

	public static void stopAnimation(View view) {
		if (view != null) {
			view.clearAnimation();
		}
	}
}

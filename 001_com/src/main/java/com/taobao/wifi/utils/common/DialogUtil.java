/*
 * Shows and hides a view as a full-screen translucent window added straight to the WindowManager;
 * closeDialog must receive the same view and a context for the same window manager.
 */
package com.taobao.wifi.utils.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class DialogUtil {

	public static void showDialog(Context activityContext, View v) {
		WindowManager.LayoutParams p = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				0, PixelFormat.TRANSLUCENT);
		p.gravity = Gravity.CENTER;
		WindowManager windowManager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
		v.setVisibility(View.VISIBLE);
		try{
		// Exceptions are swallowed, so a failed add leaves the view marked visible but not on
		// screen.
		windowManager.addView(v, p);
		} catch(Exception e){}
	}
	
	public static void closeDialog(Context activityContext, View v) {
		try {
			WindowManager windowManager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
			v.setVisibility(View.GONE);
			windowManager.removeView(v);
		} catch (Exception e) {
		}
	}
}

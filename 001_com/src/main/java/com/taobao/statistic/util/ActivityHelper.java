/*
 * Returns the component at the top of the most recent running task, found through
 * ActivityManager.getRunningTasks(1). A null context, a missing service, an empty task list or any
 * exception gives null.
 */
package com.taobao.statistic.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ActivityHelper {

	public static ComponentName getTopActivity(Context aContext) {
		{Exist.b(Exist.a()?1:0);}
		ComponentName lReturn = null;
		if (aContext != null) {
			ActivityManager lAm = (ActivityManager) aContext.getSystemService(Context.ACTIVITY_SERVICE);
			if (lAm != null) {
				try {
					final List<ActivityManager.RunningTaskInfo> task_info = lAm.getRunningTasks(1);
					if (task_info != null && task_info.size() > 0) {
						lReturn = task_info.get(0).topActivity;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return lReturn;
	}
}

package com.taobao.wifi.app.login.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 登录任务的线程工具
 */
public class TaskRunner {

	private static final Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * Runs the task at once on the main thread, else posts it there.
	 */
	public static void runOnUIThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			uiHandler.post(task);
		}
	}

	/**
	 * 当前进程名 (e.g. "com.taobao.wifi:push"); null when the system does not list it.
	 */
	public static String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.pid == pid) {
					return info.processName;
				}
			}
		}
		return null;
	}
}

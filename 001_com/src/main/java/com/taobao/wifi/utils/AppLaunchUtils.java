package com.taobao.wifi.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.wifi.business.client.bean.NotificationParamBean;
import com.taobao.wifi.ui.DrawerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLaunchUtils {

	public static final String TAG = AppLaunchUtils.class.getSimpleName();

	/**
	 * Scans up to 20 tasks and returns the top activity of the first task whose top activity
	 * belongs to tPackageName. A null or empty package name returns null at once. No match, or any
	 * exception during the lookup, also leaves null.
	 */
	public static ComponentName getTopActivityWithPkgName(Context mContext, String tPackageName) {
		ComponentName topActivity = null;

		if (tPackageName == null || tPackageName.length() <= 0) {
			return null;
		}

		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

		try {
			List<RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(20);
			for (RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
				if (tPackageName.equals(runningTaskInfo.topActivity.getPackageName())) {
					topActivity = runningTaskInfo.topActivity;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return topActivity;
	}

	/**
	 * 获取当前正在运行的任务的顶层Activity的名字
	 * 
	 * @param mContext
	 *            Context
	 * @return ComponentName
	 */
	public static ComponentName getRunningTopActivity(Context mContext) {
		ComponentName topActivity = null;

		ActivityManager activityManager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		try {
			// Asking for one task gives only the front task, because the list comes most recent
			// first.
			List<RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
			if (runningTaskInfoList != null && runningTaskInfoList.size() > 0) {
				RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);

				if (runningTaskInfo != null) {
					topActivity = runningTaskInfo.topActivity;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return topActivity;
	}

	/**
	 * Unlike the other helpers, this one needs an instance. It checks up to 5 tasks and is true
	 * when componentName equals the top or base activity of one of them. A null component, a
	 * failed lookup or an empty list gives false.
	 */
	public boolean hasActivityInRunningTask(Context mContext, ComponentName componentName) {
		if (componentName != null) {
			ActivityManager mActivityManager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

			List<RunningTaskInfo> runningTaskInfoList = null;
			try {
				runningTaskInfoList = mActivityManager.getRunningTasks(5);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
				for (Object object : runningTaskInfoList.toArray()) {
					RunningTaskInfo runningTaskInfo = (RunningTaskInfo) object;

					if (runningTaskInfo != null) {
						if (componentName.equals(runningTaskInfo.topActivity) || componentName.equals(runningTaskInfo.baseActivity)) {
							return true;
						}
					}

				}
			}

		}
		return false;
	}

	public static NotificationParamBean handleNotificationParam(String msgUrl) {
		NotificationParamBean notificationParamBean = null;
		if (TextUtils.isEmpty(msgUrl)) {
			return notificationParamBean;
		}

		notificationParamBean = new NotificationParamBean();
		notificationParamBean.setUrl(msgUrl);

		// 解析URL
		if (msgUrl.startsWith("taowifi://")) {
			String urlStr = msgUrl.replace("taowifi://", "");

			int index = urlStr.indexOf("?");
			if (index < 0) {
				index = urlStr.length();
			}

			String pageName = urlStr.substring(0, index);
			if (!TextUtils.isEmpty(pageName)) {
				notificationParamBean.setPageName(pageName);

				String paramStr = urlStr.replace(pageName + "?", "");
				Map<String, String> paramMap = null;
				if (!TextUtils.isEmpty(paramStr)) {
					String[] params = paramStr.split("&");
					if (params != null && params.length > 0) {
						for (String p : params) {
							// The limit of 2 keeps any later '=' in the value, so a=b=c maps a to
							// b=c.
							String[] keyAndValue = p.split("=", 2);
							if (keyAndValue != null && keyAndValue.length >= 2) {
								if (paramMap == null) {
									paramMap = new HashMap<String, String>();
								}
								paramMap.put(keyAndValue[0], keyAndValue[1]);
							}
						}
					}
				}
				if (paramMap != null) {
					notificationParamBean.setParamMap(paramMap);
				}
			}

		}
		return notificationParamBean;
	}

	/**
	 * True when any of up to 30 tasks has DrawerActivity as its base activity. Otherwise, or on a
	 * failed lookup, it is false.
	 */
	public static Boolean isAppAlive(Context mContext) {
		// 通过调用ActivityManager的getRunningTasks()方法可以获取系统当前正在运行的任务列表，其中下标为0的就是处于前台的任务。
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

		try {
			List<RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(30);
			for (RunningTaskInfo runningTaskInfo : runningTaskInfoList) {
				if (runningTaskInfo.baseActivity.getClassName().equals(DrawerActivity.class.getName())) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void startBrower(Context mContext, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		Uri content_url = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
		try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Intent startInstall(Context mContext, String apkName) {
		//打开安装界面，安装新版本
		Intent installInent = new Intent("android.intent.action.VIEW");
		installInent.setDataAndType(Uri.parse("file://" + apkName), "application/vnd.android.package-archive");
		// The context may not be an activity, so the new-task flag is set. Start failures are not
		// caught here and reach the caller.
		installInent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(installInent);
		return installInent;
	}
}

/*
 * A background thread that wraps a package name in an AppInfo and passes it to ReportClient's
 * report overload that takes a flag and an AppInfo.
 */
package com.taobao.infsword.service;

import android.content.Context;

import com.taobao.infsword.client.ReportClient;
import com.taobao.infsword.model.AppInfo;

class InstallTrackThread extends Thread {
	final AppInstallReceiver receiver;
	private final String packageName;
	private final Context context;
	
	InstallTrackThread(AppInstallReceiver receiver, String packageName, Context context){
		this.receiver = receiver;
		this.packageName = packageName;
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			// Only the package name is set on the AppInfo. Any exception is swallowed.
			AppInfo track = new AppInfo();
			track.setPackageName(packageName);
			ReportClient service = new ReportClient();
			service.report(context, true, track);
		} catch (Exception e) {
		}
	}
}

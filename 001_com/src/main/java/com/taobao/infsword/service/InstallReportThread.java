/*
 * A background thread that reports a single package name through ReportClient.
 */
package com.taobao.infsword.service;

import android.content.Context;

import com.taobao.infsword.client.ReportClient;

class InstallReportThread extends Thread {
	final AppInstallReceiver receiver;
	private final Context context;
	private final String packageName;
	
	InstallReportThread(AppInstallReceiver receiver, Context context, String packageName){
		this.receiver = receiver;
		this.context = context;
		this.packageName = packageName;
	}
	
	@Override
	public void run() {
		// All exceptions are swallowed, so a failed report never reaches the caller.
		try {
			ReportClient service = new ReportClient();
			service.report(context, packageName);
		} catch (Exception e) {
		}
	}
}

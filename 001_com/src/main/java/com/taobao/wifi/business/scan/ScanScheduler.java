package com.taobao.wifi.business.scan;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class ScanScheduler
{
	/**
	 * flag to record wifi scan status
	 */
	private static volatile boolean scheduled = false;

	public static boolean isScanScheduled()
	{
		return scheduled;
	}

	public static void setScanScheduled(boolean scanScheduled)
	{
		ScanScheduler.scheduled = scanScheduled;
	}

	
	/**
	 * The flag is raised before the scan request, so anything checking it once results arrive sees
	 * it already set.
	 */
	public static void startScan()
	{
		TaoWifiSdkLog.d("WifiScanSchedule", "startScan");
		// set scan schedule flag first
		setScanScheduled(true);
		// then call wifi scan 
		NetWorkUtils.wifiStartScan(WifiAssistApplication.mContext);
	}
}

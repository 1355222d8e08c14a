/*
 * Runs as a started service that keeps a background thread polling once a second to bill traffic
 * and, when needed, drop the Wi-Fi link. Every ten minutes, or every minute after a failed call,
 * the thread calls the traffic consume service, but only while connected to the access point the
 * application tracks. It disconnects when the remaining amount reaches zero or after three failed
 * calls in a row. A screen receiver records a flow baseline at screen off, and the thread later
 * disconnects if traffic since then was low. The receiver on the main thread and the heartbeat
 * thread share the static flag, timestamp and fail counter without locking.
 */
package com.taobao.wifi.app.heart;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.amount.AmountNotifier;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.business.service.TrafficService;
import com.taobao.wifi.utils.ConnectedApUtils;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.NetworkFlowUtil;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

public class HeartBeetService extends Service {

	private final static String TAG = HeartBeetService.class.getSimpleName();
	public static final String EXTRA_REPEAT_TIME = "extra_repeat_time";
	/**
	 * Default billing period in milliseconds: 10 × 60 × 1000 = 600000.
	 */
	private int normalInterval = 10 * 60 * 1000;
	/**
	 * Shorter period of 60000 ms used while the last calls have failed, so errors are retried
	 * sooner.
	 */
	private int retryInterval = 1 * 60 * 1000;

	/**
	 * Counts failed consume calls in a row, excluding not-logged-in errors; it returns to zero on
	 * success or when it reaches three.
	 */
	private int consumeFailCount;
	/**
	 * Starts at zero, so the first loop pass always calls the consume service at once.
	 */
	private long lastCheckTime;
	private static long screenOffTime;
	private static boolean waitingScreenOffDisconnect = false;
	/**
	 * The preference is in minutes; the default 5 gives 300000 ms. It is read again at screen off
	 * and on every loop pass, so changes take effect without a restart.
	 */
	private static int brokenNetworkTime = UserPrefs.getUserPref("screen_off_broken_network_time", 5) * 60 * 1000;
	private float screenOffFlow;
	private float currentFlow;

	private static HeartBeatThread heartThread;
	private TrafficService trafficManager;
	private DisconnectTask disconnectTask;

	private BroadcastReceiver screenReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			TaoWifiSdkLog.d(TAG, "onScreenStateChange " + action);
			AppLogUtils.appendLog("接收广播：action=" + action);
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				if (waitingScreenOffDisconnect) {
					AppLogUtils.appendLog("锁屏断网 取消");
					waitingScreenOffDisconnect = false;
				}
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				// Baseline for the speed check, which compares it with the flow read when the wait
				// runs out.
				screenOffFlow = NetworkFlowUtil.getNetworkFlow();
				brokenNetworkTime = UserPrefs.getUserPref("screen_off_broken_network_time", 5) * 60 * 1000;
				// A preference of 0 turns the screen-off disconnect off.
				if (brokenNetworkTime > 0) {
					String showSsid = null;

					final ApSsid apSsid = ConnectedApUtils.taoWifiConnectedApSsid();
					if (apSsid != null) {
						showSsid = apSsid.getShowSsid();
					}

					// Arms the timer only when the current access point matches the one the
					// application tracks.
					if (isConnectedSsid(showSsid)) {
						AppLogUtils.appendLog("锁屏断网:" + brokenNetworkTime + "时间后 断网");
						screenOffTime = System.currentTimeMillis();
						waitingScreenOffDisconnect = true;
					}
				}
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// User-present events are delivered but fall through both branches, so they are only
		// logged.
		filter.addAction(Intent.ACTION_USER_PRESENT);

		// The receiver is registered before the thread starts, so a screen-off event is not lost
		// while the loop starts up.
		registerReceiver(screenReceiver, filter);

		super.onCreate();
		trafficManager = new TrafficService(this);
		heartThread = new HeartBeatThread();
		heartThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(screenReceiver);
		// Interrupting the thread makes its sleep throw, which ends the loop.
		stopHeartThread();
		if (disconnectTask != null) {
			disconnectTask.cancel(true);
			disconnectTask = null;
		}
	}

	private void stopHeartThread() {
		if (heartThread != null) {
			if (heartThread.isAlive()) {
				heartThread.interrupt();
			}

			heartThread = null;
		}
	}

	private void consumeTraffic() {

		String showSsid = null;

		final ApSsid apSsid = ConnectedApUtils.taoWifiConnectedApSsid();
		if (apSsid != null) {
			showSsid = apSsid.getShowSsid();
		}

		// No billing happens unless the device is on the tracked access point.
		if (!isConnectedSsid(showSsid)) {
			return;
		}
		AppLogUtils.appendLog("调用服务端心跳traffic.consume接口");

		// The call returns its result directly, so the heartbeat thread waits on the network here.
		MtopResult mtopResult = trafficManager.trafficConsume();
		if (mtopResult.isSuccess() && mtopResult.getData() != null) {
			/**
			 * 调用成功
			 */
			consumeFailCount = 0;
			MtopAlicomTaowifiTrafficConsumeResponseData trafficdata = (MtopAlicomTaowifiTrafficConsumeResponseData) mtopResult.getData();

			AmountNotifier.updateAmount(trafficdata, true);

			// Paid and free amounts are added; for example 0 + 0 = 0 triggers a disconnect.
			int useAbleAmount = trafficdata.getAmount() + trafficdata.getFreeAmount();
			/**
			 * 剩余流量为0时，断网
			 */
			if (useAbleAmount <= 0) {
				AppLogUtils.appendLog("剩余流量：" + useAbleAmount);

				startDisconnectTask();
			}
		} else {
			// A not-logged-in error resets the counter, so it never leads to a disconnect.
			if ("FAIL_BIZ_NOT_LOGIN".equals(mtopResult.getErrCode())) {
				consumeFailCount = 0;
			} else {
				consumeFailCount++;
			}
		}

		// With the one-minute retry period, a first failure at t, then failures at t+1 and t+2
		// minutes, reach three and disconnect.
		if (consumeFailCount >= 3) {
			/**
			 * 错误3次，断网
			 */
			AppLogUtils.appendLog("调用服务端错误" + 3 + "次");
			startDisconnectTask();
			consumeFailCount = 0;
		}
	}

	class HeartBeatThread extends Thread {
		@Override
		public void run() {
			while (true) {
				// The interval is chosen on each pass, so one failure switches the next check to
				// the retry period.
				int runConsumeTime = normalInterval;
				if (consumeFailCount > 0) {
					runConsumeTime = retryInterval;
				}

				if ((System.currentTimeMillis() - lastCheckTime) >= runConsumeTime) {
					lastCheckTime = System.currentTimeMillis();
					consumeTraffic();
				}

				brokenNetworkTime = UserPrefs.getUserPref("screen_off_broken_network_time", 5) * 60 * 1000;
				// Fires once the configured wait since screen off has passed, while the screen is
				// still off.
				if (waitingScreenOffDisconnect && (System.currentTimeMillis() - screenOffTime >= brokenNetworkTime)) {
					checkScreenOffNetwork();
				}

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					AppLogUtils.appendLog("HeartThread退出!");
					break;
				}
			}
		}
	}

	private void checkScreenOffNetwork() {
		String showSsid = null;

		final ApSsid apSsid = ConnectedApUtils.taoWifiConnectedApSsid();
		if (apSsid != null) {
			showSsid = apSsid.getShowSsid();
		}
		currentFlow = NetworkFlowUtil.getNetworkFlow();

		if (isConnectedSsid(showSsid)) {
			if (isSpeedLow()) {
				AppLogUtils.appendLog("锁屏断网：showSsid=" + showSsid);
				startDisconnectTask();
			}
		}
		// Cleared even when no disconnect happens, so each screen off leads to at most one check.
		waitingScreenOffDisconnect = false;
	}

	private boolean isConnectedSsid(final String showSsid) {
		final ApSsid apSsid = WifiAssistApplication.getConnectedApSsid();
		// False for a null or empty name or when the application has no connected access point.
		return !TextUtils.isEmpty(showSsid) && apSsid != null && showSsid.equals(apSsid.getShowSsid());
	}

	private void startDisconnectTask() {
		// A new task is built only when none exists or the previous one has finished.
		if (disconnectTask == null || AsyncTask.Status.FINISHED == disconnectTask.getStatus()) {
			disconnectTask = new DisconnectTask();
		}

		disconnectTask.executeParallel();
	}

	private boolean isSpeedLow() {
		boolean result = false;
		brokenNetworkTime = UserPrefs.getUserPref("screen_off_broken_network_time", 5) * 60 * 1000;
		if (brokenNetworkTime != 0) {
			// Flow gained since screen off, divided by 1024 and by the wait in seconds. For
			// example, 3072000 over 300 s gives 3000 / 300 = 10, which is below 50 and counts as
			// low.
			float speed = (currentFlow - screenOffFlow) / 1024 / (brokenNetworkTime / 1000);
			AppLogUtils.appendLog("锁屏断网 判断：speed=" + speed);
			if (speed < 50) {
				result = true;
			}
		}
		return result;
	}

	public static void start(final Context context) {
		Intent heartbeat = new Intent(context, HeartBeetService.class);
		context.startService(heartbeat);
	}

	public static void stop(final Context context) {
		Intent heartbeat = new Intent(context, HeartBeetService.class);
		context.stopService(heartbeat);
	}

	class DisconnectTask extends ParallelAsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			AppLogUtils.appendLog("断开当前wifi");

			// Runs off the main thread because the disconnect may block.
			CustomConnectManager.getInstance().disConnect();

			return null;
		}
	}
}

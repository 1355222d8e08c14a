/*
 * Runs a background thread while the service lives. Once per second it checks whether the device
 * is still on the Wi-Fi network most recently recorded in the ApConnector table, and at intervals
 * it sends a traffic-consume request through TrafficConsumeService. A successful response keeps
 * the 10-minute interval and logs out of that SSID once amount plus freeAmount is zero or less. A
 * failed response switches to a 1-minute retry interval and counts the failure. onCreate resets
 * the counters and starts the thread; onDestroy interrupts it and releases the ORMLite helper that
 * getDatabaseHelper obtains on first use.
 */
package com.taobao.wifi.wificonnect.connect.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.taobao.wifi.wificonnect.service.TrafficConsumeService;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.database.DatabaseHelper;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.mtop.dataobject.discharge.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class HeartBeetService extends Service {

    private static final String TAG = HeartBeetService.class.getSimpleName();

    /** 正常的心跳间隔：10分钟 */
    private final int normalIntervalMs = 10 * 60 * 1000;
    /** 上次心跳失败，用这个间隔再次尝试：1分钟 */
    private final int retryIntervalMs = 1 * 60 * 1000;
    /** 当前的心跳间隔 */
    private int intervalMs = normalIntervalMs;
    /** 最多心跳失败次数：3次 */
    private final int maxFailCount = 3;
    /** 处理心跳的线程 */
    private static HeartbeatThread heartbeatThread;
    /** 上次心跳的时间 */
    private long lastHeartbeatTime;
    /** 心跳失败的次数 */
    private int failCount;

    /** 处理流量消耗请求 */
    private TrafficConsumeService trafficConsumeRequester;

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TaoWifiSdkLog.i(TAG, "onCreate");

        // With lastHeartbeatTime at 0, the elapsed time on the first connected pass exceeds any
        // interval, so a request goes out at once.
        lastHeartbeatTime = 0;
        intervalMs = normalIntervalMs;
        failCount = 0;

        connectManager = ConnectManager.instance(this);

        trafficConsumeRequester = new TrafficConsumeService(this);

        // The thread is started last so that every field it reads is already assigned.
        heartbeatThread = new HeartbeatThread();
        heartbeatThread.start();
    }

    @Override
    public void onDestroy() {
        TaoWifiSdkLog.i(TAG, "onDestroy");
        if (heartbeatThread != null) {
            if (heartbeatThread.isAlive()) {
                // Interrupting wakes the thread out of Thread.sleep, and the resulting
                // InterruptedException ends the loop. If the interrupt arrives outside the sleep,
                // the flag stays set and the next sleep throws at once.
                heartbeatThread.interrupt();
            }
            heartbeatThread = null;
        }
        if (databaseHelper != null) {
            // Pairs with the getHelper call in getDatabaseHelper, and runs only if the thread
            // actually requested a helper.
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
        super.onDestroy();
    }

    /**
     * 处理心跳的线程
     */
    final class HeartbeatThread extends Thread {
        public HeartbeatThread() {
            super("heartThread");
        }

        @Override
        public final void run() {
            // Polls once per second. The loop exits when no connector row has a lastConnectedTime,
            // when Wi-Fi is no longer on that SSID, when failCount has reached maxFailCount, or
            // when the thread is interrupted.
            while (true) {
                ApConnector apConnector = getDatabaseHelper().getApConnectorDao().getLastConnected();
                if (apConnector == null) {
                    break;
                }
                String ssid = apConnector.getSsid();

                Result result = NetWorkUtils.wifiIsConnected(HeartBeetService.this, ssid);
                if (result.isSuccess()) {
                    // 如果当前已连接成功，就每隔一段时间进行流量消耗
                    if (failCount >= maxFailCount) {
                        break;
                    }
                    // Example: with intervalMs at 600000 and the last request at time t, the next
                    // request goes out on the first one-second pass after t+600000.
                    if (System.currentTimeMillis() - lastHeartbeatTime > intervalMs) {
                        TaoWifiSdkLog.i(TAG, "心跳...");
                        lastHeartbeatTime = System.currentTimeMillis();

                        result = trafficConsumeRequester.syncTrafficConsume();

                        if (result.isSuccess()) {
                            // 如果成功，恢复到正常的心跳间隔，失败次数置零
                            intervalMs = normalIntervalMs;
                            failCount = 0;

                            MtopAlicomTaowifiTrafficConsumeResponseData consumeResponseData =
                                    (MtopAlicomTaowifiTrafficConsumeResponseData) ((MtopResultHolder) result.getData()).getData();
                            int amount = consumeResponseData.getAmount();
                            int freeAmount = consumeResponseData.getFreeAmount();
                            int remain = amount + freeAmount;// 剩余的流量
                            // Example: amount 0 and freeAmount 0 give a remain of 0, so logout is
                            // called for the current SSID.
                            if (remain <= 0) {
                                TaoWifiSdkLog.i(TAG, "剩余流量：" + remain);
                                connectManager.logout(ssid);// 断开当前的WIFI
                            }
                        }
                        else {
                            // 如果失败，减少促发间隔，失败次数+1
                            intervalMs = retryIntervalMs;
                            // The next attempt comes about a minute later, because intervalMs is
                            // now the retry interval.
                            failCount += 1;
                        }
                    }
                }
                else {
                    // 如果当前已断开，结束心跳
                    break;
                }

                try {
                    Thread.sleep(1 * 1000);
                }
                catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    private DatabaseHelper databaseHelper;
    /** 连接管理 */
    private ConnectManager connectManager;

    /**
     * Fetches the helper from OpenHelperManager on first use, on the heartbeat thread, and caches
     * it until onDestroy releases it.
     */
    protected final DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }
}

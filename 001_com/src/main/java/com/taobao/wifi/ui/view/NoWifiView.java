/*
 * Shows the Wi-Fi-off state. When its button is pressed, it asks for Wi-Fi to be turned on, swaps
 * to the opening panel and starts a polling thread. That thread posts message 1 every 300 ms to
 * step a three-frame progress image through the handler. After about five seconds it clears
 * waitingForWifi and posts message 2, which opens a system settings screen. Clearing the public
 * waitingForWifi flag from outside ends the loop at its next check.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.wifistate.WifiStateManager;
import com.taobao.wifi.ui.main.fragment.connector.WifiGroupData;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class NoWifiView extends LinearLayout implements OnClickListener {

    private static final String TAG = NoWifiView.class.getSimpleName();
    private int frameIndex = 0;
    private ImageView progressView;

    public NoWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.state_open_wifi, this);

        progressView = (ImageView) findViewById(R.id.wifi_open_progress);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    // 1: advance the progress frame, 2: open the system settings
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                animateProgress();
            } else if (msg.what == 2) {
                Intent intent = new Intent();
                // API levels above 14 open the general settings screen and older ones the wireless
                // settings. NEW_TASK is needed because the intent is started from the application
                // context rather than an Activity.
                if (Build.VERSION.SDK_INT > 14) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                } else {
                    intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WifiAssistApplication.mContext.startActivity(intent);
            }
        }

    };

    private void animateProgress() {
        // frameIndex cycles 0, 1, 2 and back to 0, so successive messages show frames wifi_open_1,
        // 2, 3, then 1 again.
        switch (frameIndex) {
            case 0:
                progressView.setImageResource(R.drawable.wifi_open_1);
                frameIndex++;
                break;
            case 1:
                progressView.setImageResource(R.drawable.wifi_open_2);
                frameIndex++;
                break;
            case 2:
                progressView.setImageResource(R.drawable.wifi_open_3);
                frameIndex = 0;
                break;
        }
    }

    public boolean waitingForWifi = false;

    private void startWifiPolling() {
        waitingForWifi = true;
        new Thread() {
            public void run() {
                int time = 0;
                // Time grows by 300 per pass, so the check first succeeds at 5100 after 17 passes
                // and 17 frame messages. Message 2 is then sent once, and the loop exits at its
                // next check. An interrupted sleep skips that pass's time check, but the loop
                // keeps running.
                while (waitingForWifi) {
                    try {
                        handler.sendEmptyMessage(1);
                        time += 300;
                        sleep(300);
                        if (time >= 5000) {
                            waitingForWifi = false;
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            };
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                EventTracker.ctrlClickedOnPage("NetworkListFragment", "openwifi");
                AppLogUtils.appendLog("开启WIFI");
                NetWorkUtils.isOpenWifi(WifiAssistApplication.mContext, true);
                WifiStateManager.setOpeningWifi(true);
                findViewById(R.id.open_wifi).setVisibility(VISIBLE);
                findViewById(R.id.no_wifi).setVisibility(GONE);
                WifiAssistApplication.setWifiGroupData((WifiGroupData)null);
                startWifiPolling();
                break;
        }
    }
}

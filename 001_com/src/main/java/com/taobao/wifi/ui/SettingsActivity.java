/*
 * Settings screen. It shows summaries of the broken-network timeout and the notification
 * preferences, reread from UserPrefs on each resume, and opens the matching sub-screens. Logout
 * while connected or connecting asks for confirmation first. A LogoutTask then disconnects in the
 * background behind a progress dialog before logging out. Otherwise logout happens at once. Both
 * paths finish the activity 1500 ms after logging out. finish closes the confirmation dialog, and
 * onDestroy cancels the task and dismisses the progress dialog.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.logut.LogoutBusiness;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.login.LoginPrefs;
import com.taobao.wifi.ui.settings.BrokenNetworkActivity;
import com.taobao.wifi.ui.settings.SettingsNotifyActivity;
import com.taobao.wifi.ui.settings.about.AboutActivity;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.ui.view.widget.ProgressTipDialog;
import com.taobao.wifi.utils.common.UserPrefs;
import com.taobao.wifi.wificonnect.common.Result;

/**
 * Settings Activity
 * 
 */
public class SettingsActivity extends TwBaseActivity implements View.OnClickListener{
    
    private static final String TAG = SettingsActivity.class.getSimpleName();
    
    /**
     * A new instance is created only when none exists or the last one finished. The task is
     * cancelled in onDestroy.
     */
    private LogoutTask logoutTask;
    private CustomConnectManager connectManager;
    private ProgressTipDialog logoutProgressDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        connectManager = CustomConnectManager.getInstance();
        findViewById(R.id.button_logout).setOnClickListener(this);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.settings_notify).setOnClickListener(this);
        findViewById(R.id.settings_broken_network).setOnClickListener(this);
        findViewById(R.id.settings_about).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.setting));
        // Created once here and shown by LogoutTask.onPreExecute.
        logoutProgressDialog = new ProgressTipDialog(this);
        EventTracker.tbsSettingsPV();
    }


    @Override
    public void onResume(){
        // Both summaries are read again on every resume, so changes made in SettingsNotifyActivity
        // or BrokenNetworkActivity appear on return.
        setBrokenTime();
        setNotify();
        super.onResume();
    }
    
    public void setBrokenTime(){
        // Falls back to BrokenNetworkActivity.five_minute when the preference was never stored.
        int mBrokenNetworkMinutes = UserPrefs.getUserPref("screen_off_broken_network_time",
                BrokenNetworkActivity.five_minute);
        String label;
        switch(mBrokenNetworkMinutes){
        // The forever_minute value is shown as "永不". Any other value is shown as a minute count,
        // so a stored 10 becomes "10分钟".
        case BrokenNetworkActivity.forever_minute:
            label = "永不";
            break;
        default:
            label = mBrokenNetworkMinutes + "分钟";
            break;
        }
        ((TextView) findViewById(R.id.settings_broken_network_state)).setText(label);
    }
    
    public void setNotify(){
        // Defaults when unset: notifications off, ring on, vibration on.
        boolean notify = UserPrefs.getUserPref("notify", false);
        boolean ring = UserPrefs.getUserPref("ring", true);
        boolean vibration = UserPrefs.getUserPref("vibration", true);
        String label;
        // With notifications off, ring and vibration are ignored. Otherwise the four combinations
        // map to: both alerts, vibration only, ring only, or "接收通知但不提醒" when neither is on.
        if(!notify){
            label = "不接收通知";
        }else{
            if(vibration && ring){
                label = "铃声与振动提醒";
            }else if(vibration){
                label = "振动提醒";
            }else if(ring){
                label = "铃声提醒";
            }else{
                label = "接收通知但不提醒";
            }
        }
        ((TextView) findViewById(R.id.settings_notify_state)).setText(label);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (logoutTask != null) {
            logoutTask.cancel(true);
            logoutTask = null;
        }

        // Dismisses a progress dialog still showing, so it does not outlive the destroyed
        // activity's window.
        if (logoutProgressDialog != null && logoutProgressDialog.isShowing()) {
            logoutProgressDialog.dismiss();
        }
    }
    
    private void logout() {
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "changeaccount");
        // A connection exists or is being made, so the user must confirm first. The logout path
        // here also disconnects through LogoutTask.
        if(LoginPrefs.ConnectedORConnecting()){
            View.OnClickListener btnLeftListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; nothing is logged out.
                    logoutDialog.close();
                }
            };
            View.OnClickListener btnRightListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue closes the dialog, then runs the disconnect-and-logout task.
                    logoutDialog.close();
                    if (logoutTask == null
                            || AsyncTask.Status.FINISHED == logoutTask.getStatus()) {
                        logoutTask = new LogoutTask();
                    }
                    logoutTask.executeParallel(new Boolean[0]);
                }
            };
            // A fresh dialog is built on each tap and kept in logoutDialog so finish can close it.
            logoutDialog = new CommonHintDialog(this, getString(R.string.notifi_title),
                    getString(R.string.logindisconnect),
                    getString(R.string.cancel_btn),
                    getString(R.string.btn_continue),
                    btnLeftListener,
                    btnRightListener);
            logoutDialog.show();
        }else{
            // Not connected, so logout runs directly on the UI thread with no disconnect and no
            // progress dialog.
            new LogoutBusiness().logoutFrom(WifiAssistApplication.mContext);
            // The screen stays up for 1500 ms after logout before finishing, the same delay used
            // by LogoutTask.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }
    
    /**
     * Assigned in logout; it stays null until the confirmation dialog has been shown once.
     */
    CommonHintDialog logoutDialog;
    
    /**
     * Closes any confirmation dialog whenever finish is called, whether from the back button or
     * from a delayed logout.
     */
    @Override
    public void finish() {
        super.finish();
        if(logoutDialog!=null){
            logoutDialog.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.settings_notify:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "settings_notify");
            startActivity(new Intent(this, SettingsNotifyActivity.class));
            break;
        case R.id.settings_broken_network:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "settings_broken_network");
            startActivity(new Intent(this, BrokenNetworkActivity.class));
            break;
        case R.id.settings_about:
            EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "settings_about");
            startActivity(new Intent(this, AboutActivity.class));
            break;
        case R.id.button_logout:
            logout();
            break;
        case R.id.title_bar_back:
            finish();
            break;
        default:
            break;
        }
    }

    class LogoutTask extends ParallelAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return disconnectWifi((Boolean[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The disconnect result is cast but onLogoutFinished logs out regardless of its
            // outcome.
            onLogoutFinished((Result)result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the disconnect starts, so the progress dialog covers
            // the whole background step.
            if (logoutProgressDialog != null && !logoutProgressDialog.isShowing()) {
                logoutProgressDialog.show();
            }
        }

        protected Result disconnectWifi(Boolean... params) {
            return connectManager.disConnect(false);
        }

        /**
         * Dismisses progress first, then logs out and schedules the same 1500 ms delayed finish as
         * the non-connected path.
         */
        protected void onLogoutFinished(Result result) {
            if (logoutProgressDialog != null && logoutProgressDialog.isShowing()) {
                logoutProgressDialog.dismiss();
            }
            new LogoutBusiness().logoutFrom(WifiAssistApplication.mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500); 
        }
    }
}

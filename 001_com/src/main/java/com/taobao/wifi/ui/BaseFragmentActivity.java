/*
 * Activity base that reports its lifecycle to TBS page tracking, swaps fragments into a container,
 * and listens for two local broadcasts from onCreate until onDestroy. showFragment keeps
 * currentFragment under a lock and changes it only while the activity is in the foreground, which
 * onResume and onPause toggle. The exit broadcast finishes the activity even when it is hidden. An
 * amount update is acted on only in the foreground and may raise a one-time hint dialog.
 */
package com.taobao.wifi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.taobao.statistic.TBS;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;
import com.taobao.wifi.utils.ConnectedApUtils;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

/**
 * 这个activity是基于FragmentActivity，架构类似于fragment托管activity的结构； 
 */
public class BaseFragmentActivity extends FragmentActivity{
	private Fragment currentFragment;
	/**
	 * Set true in onResume and false at the end of onPause; gates both fragment changes and amount
	 * notices.
	 */
	boolean isForegound = false;
	private String name;

	public BaseFragmentActivity(){
		name = getActivityNameForTBS();
	}
	private Object currentFragmentLock = new Object();
	CommonHintDialog commonHintDialog;
    /**
     * Cleared on the first non-positive amount, so later updates never show the hint again for
     * this activity instance.
     */
    boolean isNotify = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TBS.Page.create(name);
		super.onCreate(savedInstanceState);
		// Registered for the activity's whole life, not just while visible; onDestroy unregisters
		// it.
		LocalBroadcasts.registerReceiver(new String[]{
				"com.taobao.wifi.EXIT","com.taobao.wifi.UPDATE_AMOUNT"
		}, mBroadcastReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported to TBS only while the activity is not finishing, then handled normally.
		if (!isFinishing() && keyCode == KeyEvent.KEYCODE_BACK) {
			TBS.Page.goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	/*for TBS Begin*/
	@Override
	protected void onResume() {
		super.onResume();
		TBS.Page.enter(name);
		isForegound = true;
	}
	
	@Override
	protected void onPause() {
		TBS.Page.leave(name);
		super.onPause();
		isForegound = false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TBS.Page.destroy(name);
		LocalBroadcasts.unregisterReciver(mBroadcastReceiver);
        if (commonHintDialog != null) {
            commonHintDialog.close();
        }
	}
	
	public String getActivityNameForTBS(){
		String name = this.getClass().getSimpleName();
		if(name.toLowerCase().endsWith("activity")){
			name = name.substring(0,name.length()-8);
		}
		return name;
	}
	/*for TBS End*/
	
	@Override
	public void onBackPressed() {
		// A BaseFragment that returns true from its onBackPressed consumes the key, and the
		// activity stays.
		if (currentFragment != null && currentFragment instanceof BaseFragment) {
			BaseFragment bf = (BaseFragment) currentFragment;
			if (bf.onBackPressed()) {
				return;
			}
		}
		super.onBackPressed();
	}
	
	public void showFragment(int rid, Fragment fragment) {
		showFragment(rid, fragment, true);
	}
	
    public void showFragment(int rid, Fragment fragment,boolean now) {
    	showFragment(rid, fragment, now,false);
    }
    
    /**
     * Skips a fragment of the same class as the current one unless forceOpt is set. With now true,
     * the current fragment is removed and the container replaced; with now false, the new one is
     * added on top. Requests made while not in the foreground are dropped without updating
     * currentFragment. State-loss commits let this run after state is saved.
     */
    public void showFragment(int rid, Fragment fragment,boolean now,boolean forceOpt) {
		synchronized (currentFragmentLock) {
			FragmentManager fm = getSupportFragmentManager();
			if (forceOpt || currentFragment == null
					|| !fragment.getClass().getName().equals(currentFragment.getClass().getName())) {
				
				if(isForegound){
					FragmentTransaction transaction =  fm.beginTransaction();
					if (now) {
						if(currentFragment!=null)
							transaction.remove(currentFragment);
						transaction
								.replace(rid, fragment,fragment.getClass().getName()).commitAllowingStateLoss();
					} else {
						transaction.add(rid, fragment,fragment.getClass().getName()).commitAllowingStateLoss();
					}
					currentFragment = fragment;
				}
			}
		}
	}

	
	public Fragment getCurrentFragment() {
		synchronized (currentFragmentLock) {
			return currentFragment;
		}
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        public void onAmountNotify(int amountInt) {
            // The combined test passes only for amounts of zero or below: for example, 10 shows
            // nothing and 0 does.
            if (amountInt < 15 && amountInt <= 0) {
                if (isNotify) {
                    isNotify = false;
                    String message =getString(R.string.time_not_enough);
                    String ssid = null;
                    ApSsid apSsid = ConnectedApUtils.taoWifiConnectedApSsid();
                    if (apSsid != null) {
                        ssid = apSsid.getShowSsid();
                    }
                    ApSsid connectedApSsid = WifiAssistApplication.getConnectedApSsid();
                    // The hint appears only when the SSID from ConnectedApUtils is non-empty and
                    // matches the app's connected SSID; otherwise the flag is still spent.
                    if (!TextUtils.isEmpty(ssid) && connectedApSsid != null
                            && ssid.equals(connectedApSsid.getShowSsid())){
                        // Both buttons just close the dialog.
                        View.OnClickListener btnLeftListener = new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                commonHintDialog.close();
                            }
                        };
                        View.OnClickListener btnRightListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonHintDialog.close();
                            }
                        };
                        commonHintDialog = new CommonHintDialog(BaseFragmentActivity.this, getString(R.string.notifi_title),  message,
                                getString(R.string.cancel_btn),getString(R.string.confirm), btnLeftListener, btnRightListener);
                        commonHintDialog.show();
                    }

                } 
            } 
        }

        @Override
        public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();

				if ("com.taobao.wifi.EXIT".equals(action)) {
					// bypasses any subclass override of finish()
					BaseFragmentActivity.super.finish();
				}
				if ("com.taobao.wifi.UPDATE_AMOUNT".equals(action)) {
					if(isForegound){
						// A broadcast without key_amount reads as 0, which passes the amount
						// check.
						int amountInt = intent.getIntExtra("key_amount", 0);
						onAmountNotify(amountInt);
					}
				}
			}
		}
	};
	
	
}

/*
 * Entry activity for a notification tap. It records the click and stores the "notifitionUrl" extra
 * in the application object, where a missing extra stores null. If the app is alive and the user
 * is logged in, it opens DrawerActivity. If the app is not alive, it starts the package's launch
 * intent. It then finishes itself in every case.
 */
package com.taobao.wifi.ui;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.login.LoginState;
import com.taobao.wifi.utils.AppLaunchUtils;

/**
 * Handler for notification
 * 
 */
public class NotificationHandler extends TwBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.ctrlClickedOnPage(getActivityNameForTBS(), "notification");
        WifiAssistApplication.mContext.setmNotificationUrl(getIntent().getStringExtra("notifitionUrl"));
        boolean isAppAlive = AppLaunchUtils.isAppAlive(this);
        // An alive app without a login starts nothing here and just closes this screen.
        if(isAppAlive) {
            if(LoginState.hasLogin()) {
                Intent intentHome = new Intent(this,DrawerActivity.class);
                startActivity(intentHome);
            } 
        } else {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName()); 
            startActivity(intent);  
        }
        
        
        finish();
    }
}

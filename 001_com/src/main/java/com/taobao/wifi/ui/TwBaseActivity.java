/*
 * Base for the app's activities. It reports each page's create, enter, leave and destroy to TBS
 * statistics under a name derived from the class. It also closes the activity when the local EXIT
 * broadcast arrives, with the receiver registered in onCreate and unregistered in onDestroy.
 */
package com.taobao.wifi.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.statistic.TBS;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;

import pnf.this_.object.does.not.Exist;

/**
 * 所有Activity持有类<BR/>
 */
public class TwBaseActivity extends Activity {
    // 统计
    private String tbsPageName = getActivityNameForTBS();
    
    /**
     * TwBaseActivity.super.finish() calls Activity.finish directly and skips any finish override
     * in a subclass; a null intent or any other action is ignored.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        	Exist.touch(Exist.exists()?1:0);
            if (intent != null) {
                String action = intent.getAction();
                //退出
                if("com.taobao.wifi.EXIT".equals(action)){
                	TwBaseActivity.super.finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Exist.touch(Exist.exists()?1:0);
        super.onCreate(savedInstanceState);
        TBS.Page.create(tbsPageName);
        // 退出
        LocalBroadcasts.registerReceiver(new String[] {
            "com.taobao.wifi.EXIT"
        }, exitReceiver);

    }

    @Override
    protected void onResume() {
    	Exist.touch(Exist.exists()?1:0);
        super.onResume();

        TBS.Page.enter(tbsPageName);
    }

    @Override
    protected void onPause() {
    	Exist.touch(Exist.exists()?1:0);
        super.onPause();
        TBS.Page.leave(tbsPageName);
    }

    @Override
    protected void onDestroy() {
    	Exist.touch(Exist.exists()?1:0);
        super.onDestroy();

        TBS.Page.destroy(tbsPageName);

        // 退出
        LocalBroadcasts.unregisterReciver(exitReceiver);

    }

    /**
     * This runs while the tbsPageName field is initialized during construction, and getClass still
     * gives the concrete subclass. The suffix test ignores case and drops the last 8 characters:
     * SpeedTestActivity becomes SpeedTest, and StartActivity becomes Start.
     */
    public String getActivityNameForTBS() {
    	Exist.touch(Exist.exists()?1:0);
        String name = this.getClass().getSimpleName();
        if (name.toLowerCase().endsWith("activity")) {
            name = name.substring(0, name.length() - 8);
        }
        return name;
    }
}

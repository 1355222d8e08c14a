package com.taobao.wifi.app.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.wifi.ui.DrawerActivity;

import java.util.List;

public class PackBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_PACK_NOTIFICATION = "com.taobao.wifi.app.notification.packlist";

    public static final String AMOUNTSTORAGE = "com.taobao.wofi.amountstorage";
 
    @Override
    public void onReceive(Context context, Intent intent1) {


        if (ACTION_PACK_NOTIFICATION.equals(intent1.getAction())) {
            // Opens the app's launch activity with action AMOUNTSTORAGE only when DrawerActivity
            // is not the base of any listed task.
            if (isDrawerNotRunning(context)) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.setAction(AMOUNTSTORAGE);
                context.startActivity(intent);

            }
        }
    }

    /**
     * Checks the base activity of at most 30 running tasks. If the query throws SecurityException,
     * the drawer is treated as not running, so the app is launched.
     */
    private Boolean isDrawerNotRunning(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // get the info from the currently running task
        try {
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(30);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.getClassName().equals(DrawerActivity.class.getName())) {
                    return false;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return true;
    }

}

/*
 * Handles ACTION_PACK_NOTIFICATION by opening PackageListActivity in a new task, choosing the back
 * stack by whether a task rooted at DrawerActivity is already running.
 */
package com.taobao.wifi.app.broadcast;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.record.PackageListActivity;

import java.util.List;

public class PackBroadcastReceiver extends BroadcastReceiver {

    /**
     * Action matched in onReceive; any other action delivered to this receiver is ignored.
     */
    public static final String ACTION_PACK_NOTIFICATION = "com.taobao.wifi.app.notification.packlist";

    public static final String AMOUNTSTORAGE = "com.taobao.wofi.amountstorage";
 
    @Override
    public void onReceive(Context context, Intent receivedIntent) {


        if (ACTION_PACK_NOTIFICATION.equals(receivedIntent.getAction())) {
            // The packages screen opens over the running drawer, else over the app's launch
            // activity (action AMOUNTSTORAGE), which is created when the user goes back.
            Intent packIntent = new Intent(context, PackageListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isDrawerNotRunning(context)) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.setAction(AMOUNTSTORAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(new Intent[]{intent, packIntent});

            } else {
                context.startActivity(packIntent);
            }
        }
    }

    /**
     * Inspects up to 30 running tasks and returns false only if one has DrawerActivity as its base
     * activity. An empty list, or a SecurityException (printed and swallowed), yields true, which
     * leads to the launch-activity stack.
     */
    private Boolean isDrawerNotRunning(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // get the info from the currently running task
        try {
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(30);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // Matching compares full class names, so a task rooted at a subclass of
                // DrawerActivity does not count.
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

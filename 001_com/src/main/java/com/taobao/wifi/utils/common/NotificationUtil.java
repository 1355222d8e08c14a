/*
 * Builds, but does not post, status-bar notifications that follow the user's "settings"
 * preferences. Each overload first reports the text to EventTracker, then returns null unless
 * "notify" is true. "ring" and "vibration", both defaulting to true, add sound and vibration
 * defaults. The overloads differ only in the click target: the app's current top activity or a
 * given class, a given class with a tabId extra, or a caller-supplied PendingIntent.
 * clearNotification removes only the notification with id 101.
 */
package com.taobao.wifi.utils.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.taobao.wifi.R;
import com.taobao.wifi.app.EventTracker;
import com.taobao.wifi.utils.AppLaunchUtils;

/**
 * @description 消息工具类
 */
public class NotificationUtil {
    
    /**
     * 生成一个notification
     * 
     * @param context          上下文
     * @param contentTitle     消息标题
     * @param contentText      消息内容
     * @param notificationIntent   要从通知栏启动的activity（如果当前顶层没有本应用的activity，则启动该activity）
     */
    public static Notification makeNotification(Context context,String contentTitle,String contentText,Class<?> notificationIntent) {
        // 开始追踪消息
        EventTracker.onNotifyContentTracked(contentText);
    	//初始定义在通知上的动作
        int defaults = 0x0;
        //判断最顶层当前是否有本应用的activity
        ComponentName cn = AppLaunchUtils.getTopActivityWithPkgName(context, context.getPackageName());
        //读取用户设置的消息接收的配置信息
        SharedPreferences sp_remind = context.getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        // Notifications are off by default: with no stored "notify" flag the method returns null,
        // so callers must check before posting.
        boolean notify = sp_remind.getBoolean("notify", false);
        if (notify) {
            // Bits are OR-ed into defaults, so with both ring and vibration on it becomes
            // DEFAULT_SOUND | DEFAULT_VIBRATE.
            if (sp_remind.getBoolean("ring", true))
                defaults |= Notification.DEFAULT_SOUND;
            if (sp_remind.getBoolean("vibration", true))
                defaults |= Notification.DEFAULT_VIBRATE;
            
            //定义启动通知栏的intent，若当前最顶层存在本应用内的activity,则直接启动顶层，否则启动指定的activity
            Intent intent;
            // A non-null cn means getTopActivityWithPkgName found one of this package's
            // activities; the intent then just names that component, so the click returns to it
            // without task flags.
            if (cn != null) {
			  intent = new Intent();
              intent.setComponent(cn);
            } else {
              // FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older releases start the
              // activity with NEW_TASK alone and keep any existing task contents.
              if (Build.VERSION.SDK_INT >= 11) {
                intent = new Intent(context, notificationIntent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              } else {
                intent = new Intent(context, notificationIntent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              }
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent for an equal
            // intent (same component, no action) is reused and updated rather than duplicated.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(contentTitle).setContentText(contentText)
            		.setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setDefaults(defaults).setAutoCancel(true);
            Notification notification=builder.build();
            // The caller must post the returned Notification itself, e.g. through
            // NotificationManager.notify.
            return notification;
        }
        return null;
    }
    
    
    /**
     * 生成一个notification
     * 
     * @param context 上下文
     * @param contentTitle 标题
     * @param contentText 消息主题
     * @param notificationIntent 要从通知栏启动的activity
     * @param tabId 点击通知栏打开应用默认显示的页面
     */
    public static Notification makeNotification(Context context,String contentTitle,String contentText,Class<?> notificationIntent,String tabId){
    	// 开始追踪消息
        EventTracker.onNotifyContentTracked(contentText);
        //初始定义在通知上的动作
        int defaults = 0x0;
        //判断最顶层当前是否有本应用的activity
        AppLaunchUtils.getTopActivityWithPkgName(context, context.getPackageName());
        //读取用户设置的消息接收的配置信息
        SharedPreferences sp_remind = context.getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        boolean notify = sp_remind.getBoolean("notify", false);
        if (notify) {
            if (sp_remind.getBoolean("ring", true))
                defaults |= Notification.DEFAULT_SOUND;
            if (sp_remind.getBoolean("vibration", true))
                defaults |= Notification.DEFAULT_VIBRATE;
            
            //定义启动通知栏的intent，打开指定的tab页
            Intent intent = new Intent(context, notificationIntent);
            // A timestamp as the action makes each intent unequal to earlier ones, so
            // FLAG_UPDATE_CURRENT below creates a new PendingIntent instead of overwriting the
            // tabId extra of notifications already shown.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.putExtra("tabId", tabId);
            
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(contentTitle).setContentText(contentText)
        		.setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setDefaults(defaults).setAutoCancel(true);
            Notification notification=builder.build();
            return notification;
        }
        return null;
    }
    
    /**
     * 生成一个notification
     * 
     * @param context          上下文
     * @param contentTitle     消息标题
     * @param contentText      消息内容
     * @param pendingIntent    需要启动的intent
     */
    public static Notification makeNotification(Context context,String contentTitle,String contentText,PendingIntent pendingIntent) {
    	// 开始追踪消息
        EventTracker.onNotifyContentTracked(contentText);
        //初始定义在通知上的动作
        int defaults = 0x0;
        //读取用户设置的消息接收的配置信息
        SharedPreferences sp_remind = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Same settings check as the other overloads; the caller's PendingIntent is attached as
        // is, so its target and flags are entirely the caller's choice.
        boolean notify = sp_remind.getBoolean("notify", false);
        if (notify) {
            if (sp_remind.getBoolean("ring", true))
                defaults |= Notification.DEFAULT_SOUND;
            if (sp_remind.getBoolean("vibration", true))
                defaults |= Notification.DEFAULT_VIBRATE;
            
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(contentTitle).setContentText(contentText)
            		.setSmallIcon(R.drawable.ic_launcher).setContentIntent(pendingIntent).setDefaults(defaults).setAutoCancel(true);
            Notification notification=builder.build();
            return notification;
        }
        return null;
    }
    
    
    /**
     * 清除通知栏图标
     */
    public static void clearNotification(Context context){
    	 NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
         // Only id 101 is cancelled; notifications posted under any other id stay.
         if (notificationManger != null)
         	notificationManger.cancel(101);
    }
}

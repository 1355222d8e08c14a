/*
 * Turns push messages into system notifications. onMessage takes the "body" string extra; if it is
 * not empty, notify parses it as JSON into a NotificationBean with Gson, builds a Notification
 * from it and posts it. Tapping the notification opens NotificationHandler, with the bean's url in
 * the "notifitionUrl" extra. The error, registration and unregistration callbacks have empty
 * bodies.
 */
package com.taobao.wifi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.taobao.agoo.TaobaoBaseIntentService;
import com.taobao.wifi.business.client.bean.NotificationBean;
import com.taobao.wifi.ui.NotificationHandler;
import com.taobao.wifi.utils.common.StringUtils;

import java.util.Random;

public class TaobaoIntentService extends TaobaoBaseIntentService {
   
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("TaobaoIntentService","onCreate");
    }


    @Override
    protected void onError(Context context, String errorId) {
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        String payload = intent.getStringExtra("body");
        Log.d("TaobaoIntentService","onMessage():["+ payload+"]");
        // TextUtils.isEmpty is also true for null, so a message with no body posts nothing.
        if(!TextUtils.isEmpty(payload)){
            notify(context, payload);
        }        
    }
    
  
    
public final void notify(Context context,String payload) {

        NotificationBean notificationBean = null;
        // A payload that Gson cannot parse is logged and leaves the bean null, so no notification
        // is posted.
        try {
			notificationBean = new Gson().fromJson(payload,NotificationBean.class);
		} catch (Exception e) {
			Log.d("TaobaoIntentService", "json to notificationBean exception ! "
					+ StringUtils.getExceptionStackTraceString(e));
		}
		
		if(notificationBean != null){
			NotificationManager nm = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
	        Random random = new Random();
	        		        
	        Intent intent = new Intent(context, NotificationHandler.class).putExtra("notifitionUrl", notificationBean.getUrl());
	    	// A new action on each call makes each Intent differ. The PendingIntent, which uses
	    	// request code 0 and FLAG_UPDATE_CURRENT, therefore does not overwrite the url extra
	    	// of a notification that is still showing, unless two calls fall in the same
	    	// millisecond.
	    	intent.setAction(Long.toString(System.currentTimeMillis()));
	        
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);	        
	        Notification notification = createNotification(notificationBean.getTitle());
			notification.tickerText = notificationBean.getTicker();
			// setLatestEventInfo is gone from the platform: title, text and tap intent set directly.
			notification.extras.putCharSequence(Notification.EXTRA_TITLE, notificationBean.getTitle());
			notification.extras.putCharSequence(Notification.EXTRA_TEXT, notificationBean.getText());
			notification.contentIntent = pendingIntent;
	        // A random id lets notifications stack instead of replacing one another; two that
	        // happen to draw the same id still replace each other.
	        nm.notify(random.nextInt(), notification);
        
        }
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
    }
    
    

    @SuppressWarnings("deprecation")
	private Notification createNotification(String aMessage) {
        // At first the title is also used as the ticker text; notify then sets tickerText again
        // from getTicker.
        Notification local = new Notification(R.drawable.ic_launcher, aMessage, System.currentTimeMillis());
        local.flags = (0x10 | 16);
        local.defaults = 4;
        local.ledARGB = 0xFF00FF00;
        local.ledOnMS = 3000;
        local.flags |= 1;
        return local;
    }

}

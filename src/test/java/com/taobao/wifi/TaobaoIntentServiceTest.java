package com.taobao.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.NotificationHandler;
import com.taobao.wifi.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** A push message becomes a notification whose tap opens the home screen, which opens the message's URL. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoIntentServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageBecomesNotificationThatOpensHome() throws Exception {
        // the push client delivers a message to the app's push receiver
        context.sendBroadcast(new Intent("com.taobao.wifi.intent.action.RECEIVE").setPackage(context.getPackageName())
                .putExtra("body", "{\"title\":\"Free hours\",\"text\":\"30 minutes added\",\"ticker\":\"t\",\"url\":\"http://127.0.0.1/m\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent message;
        do { // the app's own start registered with the push client first
            message = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!"com.taobao.wifi.intent.action.RECEIVE".equals(message.getAction()));
        Robolectric.buildService(TaobaoIntentService.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Collections.emptyList();
        for (int i = 0; i < 1000 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shown = shadowOf(nm).getAllNotifications();
        }
        Notification n = shown.get(0);
        assertEquals("Free hours", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // tapped while signed in, with the home screen running
        SessionManager session = SessionManager.getInstance(context);
        session.setSid("sid1");
        session.setSessionExpiredTime(System.currentTimeMillis() / 1000 + 3600);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context, DrawerActivity.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        NotificationHandler handler = Robolectric.buildActivity(NotificationHandler.class, tap).setup().get();
        Intent home = shadowOf(handler).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), home.getComponent().getClassName());
        // the home screen comes up and opens the message's link once
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, home).setup().get();
        Intent page = shadowOf(drawer).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/m", page.getStringExtra(WebViewActivity.PARAM_URL));
        assertNull(WifiAssistApplication.mContext.getmNotificationUrl());
    }
}

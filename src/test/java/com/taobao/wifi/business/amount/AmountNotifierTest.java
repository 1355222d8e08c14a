package com.taobao.wifi.business.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.ui.StartActivity;
import com.taobao.wifi.ui.record.PackageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heartbeat's balance reaching zero while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class AmountNotifierTest {

    @Test
    public void zeroBalancePostsTheNotificationWhoseTapOpensThePackagesScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("notify", true).commit();

        AmountNotifier.updateAmount(new MtopAlicomTaowifiTrafficConsumeResponseData(), true);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // the packages screen on top (the launch activity under it)
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

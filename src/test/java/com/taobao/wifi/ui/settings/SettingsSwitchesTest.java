package com.taobao.wifi.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.business.amount.AmountNotifier;
import com.taobao.wifi.business.mtop.tiaffic.MtopAlicomTaowifiTrafficConsumeResponseData;
import com.taobao.wifi.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings switches are stored and read back by the code that uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {

    /** Opens the settings screen, taps the row and starts the screen it asks for. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void notifySwitchesDecideTheAlertsOfTheBalanceNotification() {
        SettingsNotifyActivity notify = open(R.id.settings_notify, SettingsNotifyActivity.class);
        ((CompoundButton) notify.findViewById(R.id.settings_notify_sbtn)).setChecked(true);
        ((CompoundButton) notify.findViewById(R.id.settings_ring_sbtn)).setChecked(false);

        // the heartbeat reports a used-up balance while the app is in the background
        MtopAlicomTaowifiTrafficConsumeResponseData balance = new MtopAlicomTaowifiTrafficConsumeResponseData();
        AmountNotifier.updateAmount(balance, true);
        Context context = RuntimeEnvironment.getApplication();
        Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(Notification.DEFAULT_VIBRATE, n.defaults);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("振动提醒", ((TextView) settings.findViewById(R.id.settings_notify_state)).getText().toString());
    }

    @Test
    public void brokenNetworkTimeIsShownBySettings() {
        open(R.id.settings_broken_network, BrokenNetworkActivity.class)
                .findViewById(R.id.broken_network_ten_minutes).performClick();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("10分钟", ((TextView) settings.findViewById(R.id.settings_broken_network_state)).getText().toString());
    }
}

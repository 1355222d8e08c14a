package com.taobao.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.main.fragment.ConnectFragment;
import com.taobao.wifi.ui.main.fragment.NoWifiFragment;
import com.taobao.wifi.ui.main.fragment.OpenWifiFragment;
import com.taobao.wifi.utils.common.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Arrays;
import java.util.Collections;

/** Home screen: the page follows the Wi-Fi device; a supported SSID found in the background is notified. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /** "CMCC" is a supported SSID of the seed table (assets/ap_config.json). */
    private static ScanResult scan(String ssid) {
        return ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", "[ESS]", -45, 2412);
    }

    /** The home screen as the splash opens it: the guide was seen and the session is valid. */
    private DrawerActivity home() {
        SessionManager session = SessionManager.getInstance(app);
        session.setSid("sid1");
        session.setSessionExpiredTime(System.currentTimeMillis() / 1000 + 3600);
        return Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    private void scanned() {
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiOffShowsOpenPageAndEnablingItMovesOn() {
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setScanResults(Collections.singletonList(scan("CMCC")));
        DrawerActivity home = home();
        assertTrue(home.getCurrentFragment() instanceof OpenWifiFragment);

        home.findViewById(R.id.btn).performClick();
        assertTrue(wifi.isWifiEnabled());
        // The device reports the switch; the app's receiver then asks for a scan, whose results move the page on.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.getCurrentFragment() instanceof ConnectFragment);
    }

    @Test
    public void supportedSsidShowsConnectPageAndNoWifiInRangeShowsNoWifiPage() {
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(scan("SomeHomeWifi"), scan("CMCC")));
        DrawerActivity home = home();
        assertTrue(home.getCurrentFragment() instanceof ConnectFragment);
        assertEquals("CMCC", home.<TextView>findViewById(R.id.move_down_tv2).getText().toString());
        // CMCC leaves, a secured ChinaUnicom comes into range: the open page offers it
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("ChinaUnicom", "00:11:22:33:44:66", "[WPA2-PSK-CCMP][ESS]", -45, 2412)));
        scanned();
        assertEquals("ChinaUnicom", home.<TextView>findViewById(R.id.move_down_tv2).getText().toString());

        // Other Wi-Fi in range keeps the connect page (its "other" button lists them): only none is "no Wi-Fi".
        shadowOf(wifi).setScanResults(Collections.<ScanResult>emptyList());
        assertTrue(home().getCurrentFragment() instanceof NoWifiFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        DrawerActivity home = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.press_one_more_time_to_quit), ShadowToast.getTextOfLatestToast());
        ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void supportedSsidScannedInBackgroundIsNotifiedOnceWithinItsGate() throws Exception {
        UserPrefs.setUserPref(UserPrefs.SETTING_NOTIFY, true);
        ActivityManager.RunningTaskInfo otherApp = new ActivityManager.RunningTaskInfo();
        otherApp.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(otherApp));
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Collections.singletonList(scan("CMCC")));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        scanned();
        Notification posted = shadowOf(nm).getNotification(101);
        assertNotNull(posted);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(DrawerActivity.class.getName(), tap.getComponent().getClassName());
        scanned();
        assertSame(posted, shadowOf(nm).getNotification(101));

        // Dismissed by the user: the next scan waits until five minutes have passed since the post.
        nm.cancel(101);
        posted.deleteIntent.send();
        scanned();
        assertEquals(0, shadowOf(nm).size());
        UserPrefs.setUserPref("ssid_found_last_notify", System.currentTimeMillis() - 5 * 60 * 1000);
        scanned();
        assertEquals(1, shadowOf(nm).size());
    }
}

package com.taobao.wifi.ui.manualconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.service.WifiStateManager;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.view.widget.PasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.replacement.BackendServer;

/** Manual Wi-Fi list: the device's scan, strongest first, and choosing a network from it. */
@RunWith(RobolectricTestRunner.class)
public class ManualConnectActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private ManualConnectActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().startAndUse();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "[ESS]", -80, 2412),
                ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437),
                ShadowScanResult.newInstance("CMCC", "00:11:22:33:44:01", "[ESS]", -50, 2462)));
        activity = Robolectric.buildActivity(ManualConnectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) activity.findViewById(R.id.listview_wifi_signal);
        shadowOf(list).populateItems();
    }

    @After
    public void tearDown() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void scanIsListedStrongestFirstWithLockAndBrief() throws Exception {
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("CMCC", text(0, R.id.textview_ssid_name));
        assertEquals(activity.getString(R.string.brief_alicom), text(0, R.id.textview_description));
        // the backend's count of successful connections (seeded 12) arrives after the list shows
        String count = activity.getString(R.string.connect_success_count, 12);
        long deadline = System.currentTimeMillis() + 10000;
        while (!count.equals(text(0, R.id.textview_success_countnum)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(list).populateItems();
        }
        assertEquals(count, text(0, R.id.textview_success_countnum));
        assertEquals("HomeNet", text(1, R.id.textview_ssid_name));
        assertEquals(activity.getString(R.string.brief_encrpty), text(1, R.id.textview_description));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imv_lock).getVisibility());
        assertEquals("Cafe", text(2, R.id.textview_ssid_name));
        assertEquals(activity.getString(R.string.brief_no_encrpty), text(2, R.id.textview_description));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.imv_lock).getVisibility());
    }

    @Test
    public void weakOpenNetworkAsksFirstAndConnectAnywayReturnsIt() {
        shadowOf(list).performItemClick(2);

        View hint = activity.findViewById(R.id.textview_hint_entity);
        assertEquals(activity.getString(R.string.hint_entity_low_strength_unsecurity),
                ((TextView) hint).getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.textbtn_connect_anyway).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        WifiSsid chosen = shadow.getResultIntent().getParcelableExtra("wifiSsidKey");
        assertEquals("Cafe", chosen.getSsid());
    }

    @Test
    public void addedNetworkIsConfiguredAndItsPasswordKept() {
        activity.findViewById(R.id.new_wifi_btn).performClick();
        View dialog = ReflectionHelpers.getField(activity, "addWifiDialog");
        ((EditText) dialog.findViewById(R.id.ssid_input_et)).setText("Office");
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((PasswordView) dialog.findViewById(R.id.password_pv)).setText("secret123");
        dialog.findViewById(R.id.right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        assertEquals("\"Office\"", wifi.getConfiguredNetworks().get(0).SSID);
        assertEquals("secret123", new WifiStateManager(context).getWifiState("Office", null).getPassword());
    }
}

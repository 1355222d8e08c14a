package com.taobao.wifi.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wifi.CmccDevice;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.ui.main.MainFragmentActivity;
import com.taobao.wifi.wificonnect.connect.ConnectManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import backend.replacement.BackendServer;
import portal.replacement.PortalServer;

/** The main screen's connect tab: the supported hotspots of the scan, connected and disconnected from their row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkListFragmentTest {

    private BackendServer backend;

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        backend.stop();
    }

    @Test
    public void theScannedHotspotIsListedAndItsRowConnectsThroughThePortalAndDisconnects() throws Exception {
        Context context = InitializedApp.get();
        backend = new BackendServer().startAndUse();
        PortalServer portal = CmccDevice.setUp(context, backend, 1001, "portal-pass");
        // the start's update check syncs the supported list again (its table is rebuilt): tap once it is in
        final int[] synced = new int[1];
        LocalBroadcasts.registerReceiver(new String[] {LocalBroadcasts.ACTION_REFLASH_WIFI}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                synced[0]++;
            }
        });
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.expand_list_view);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && list.getChildCount() == 2 && synced[0] > 0;
            }
        });
        View row = list.getChildAt(1);
        assertEquals("CMCC", ((TextView) row.findViewById(R.id.wifi_name_tv)).getText().toString());

        row.findViewById(R.id.list_child_btn).performClick();
        final String disconnect = context.getString(R.string.wifi_state_disconnect);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return disconnect.equals(((TextView) list.getChildAt(1).findViewById(R.id.list_child_btn)).getText());
            }
        });
        assertEquals(ConnectManager.ConnectStatus.CONNECTED, CustomConnectManager.getInstance().getConnectStatus());
        assertTrue(portal.isLoggedIn());
        assertEquals(1, backend.state().user(1001).online.size());

        list.getChildAt(1).findViewById(R.id.list_child_btn).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return CustomConnectManager.getInstance().getConnectStatus() == ConnectManager.ConnectStatus.UNCONNECTED;
            }
        });
        assertFalse(portal.isLoggedIn());
        assertTrue(backend.state().user(1001).online.isEmpty());
    }

    /**
     * One main-thread task at a time: a connected row starts a scan, whose results Robolectric
     * hands back at once, so the main looper is never idle again.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            if (!shadowMainLooper().isIdle()) {
                shadowMainLooper().runOneTask();
            }
            Thread.sleep(5);
        }
    }
}

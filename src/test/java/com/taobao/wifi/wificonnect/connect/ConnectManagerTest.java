package com.taobao.wifi.wificonnect.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taobao.wifi.CmccDevice;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.heart.HeartBeetService;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.main.fragment.ConnectOkFragment;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.DatabaseHelper;
import com.taobao.wifi.wificonnect.database.dao.ApConnectorDao;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;
import portal.replacement.PortalServer;

/** One-tap connect (ConnectManager): the device is joined to "CMCC", whose portal is the replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectManagerTest {

    private static final long USER = 1001;

    private Context context;
    private BackendServer backend;
    private PortalServer portal;

    private ConnectManager start(String portalPassword) throws Exception {
        context = InitializedApp.get();
        backend = new BackendServer().startAndUse();
        portal = CmccDevice.setUp(context, backend, USER, portalPassword);
        return ConnectManager.instance(context);
    }

    @After
    public void stop() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        backend.stop();
    }

    @Test
    public void connectLogsInThroughThePortalAndDisconnectLogsOut() throws Exception {
        ConnectManager manager = start("portal-pass");

        Result result = manager.login("CMCC", true, (ConnectManager.CallBack) null);

        assertTrue(result.toString(), result.isSuccess());
        assertEquals(ConnectManager.ConnectStatus.CONNECTED, manager.getConnectStatus());
        assertTrue(portal.isLoggedIn());
        assertEquals(1, backend.state().user(USER).online.size());
        ApConnectorDao connectors = DatabaseHelper.getInstance(context).getApConnectorDao();
        ApConnector older = connectors.findOne("ssid", "CMCC");
        older.setId(null);
        older.setSsid("CMCC-EDU");
        older.setLastConnectedTime(new Date(0));
        connectors.create(older);
        assertEquals("CMCC", connectors.getLastConnected().getSsid());

        Result out = manager.logout("CMCC", true);
        assertTrue(out.toString(), out.isSuccess());
        assertFalse(portal.isLoggedIn());
        assertTrue(backend.state().user(USER).online.isEmpty());
        assertEquals(1, backend.state().user(USER).onlineRecords.size());
        assertEquals(ConnectManager.ConnectStatus.UNCONNECTED, manager.getConnectStatus());
    }

    @Test
    public void wrongPortalPasswordEndsInThePortalLoginError() throws Exception {
        ConnectManager manager = start("another-pass");

        Result result = manager.login("CMCC", true, (ConnectManager.CallBack) null);

        assertEquals(ERROR.PORTAL_LOGIN_ERROR.getErrCode(), result.getErrCode());
        assertFalse(portal.isLoggedIn());
        assertEquals(ConnectManager.ConnectStatus.UNCONNECTED, manager.getConnectStatus());
    }

    @Test
    public void cancelWhileFetchingThePortalEndsCanceledAndNotLoggedIn() throws Exception {
        final ConnectManager manager = start("portal-pass");

        Result result = manager.login("CMCC", true, new ConnectManager.CallBack() {
            @Override
            public void call(BaseConnect.ConnectProcess process) {
                if (process == BaseConnect.ConnectProcess.GET_PORTALURLING) {
                    assertTrue(manager.cancel().isSuccess());
                }
            }
        });

        assertEquals(ERROR.CONNECT_CANCELED.getErrCode(), result.getErrCode());
        assertFalse(portal.isLoggedIn());
        assertEquals(ConnectManager.ConnectStatus.UNCONNECTED, manager.getConnectStatus());
    }

    @Test
    public void ssidSyncReplacesTheSeededHotspotsInTheDatabaseAndTheAppMaps() throws Exception {
        ConnectManager manager = start("portal-pass");

        // the seed asset lists CMCC-WEB, the backend does not
        assertNull(manager.getApSsid("CMCC-WEB"));
        assertFalse(WifiAssistApplication.apSsidMap.containsKey("CMCC-WEB"));
        assertTrue(WifiAssistApplication.showSsidMap.containsKey("ChinaNet"));
    }

    @Test
    public void tapToConnectStartsTheHeartbeatWhichLowersTheBalanceAndDisconnectsAtZero() throws Exception {
        start("portal-pass");
        // the home screen: a tap on the logo connects to CMCC and shows the connected page
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.findViewById(R.id.logo_iv).performClick();
        for (int i = 0; i < 1000 && !(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ConnectOkFragment); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ConnectOkFragment);
        Intent heartbeat;
        do {
            heartbeat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!HeartBeetService.class.getName().equals(heartbeat.getComponent().getClassName()));

        // 10 of the 30 minutes online: the first report charges them, the connection stays
        onlineFor(10);
        ServiceController<HeartBeetService> service = Robolectric.buildService(HeartBeetService.class, heartbeat).create();
        awaitBalance(20);
        Thread.sleep(1000); // one tick of the heartbeat: a disconnect would have ended by now
        service.destroy();
        assertTrue(portal.isLoggedIn());
        assertEquals(1, backend.state().user(USER).online.size());

        // the other 20: the report brings the balance to 0 and the heartbeat disconnects
        onlineFor(20);
        service = Robolectric.buildService(HeartBeetService.class, heartbeat).create();
        awaitBalance(0);
        for (int i = 0; i < 500 && CustomConnectManager.getInstance().getConnectStatus() != ConnectManager.ConnectStatus.UNCONNECTED; i++) {
            Thread.sleep(100);
        }
        service.destroy();
        assertEquals(ConnectManager.ConnectStatus.UNCONNECTED, CustomConnectManager.getInstance().getConnectStatus());
        assertTrue(backend.state().user(USER).online.isEmpty());
        assertFalse(portal.isLoggedIn());
        assertEquals(HeartBeetService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aThirdConnectToTheSameHotspotWithinAMinuteIsRefused() throws Exception {
        start("portal-pass");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiSsid cmcc = new WifiSsid(wifi.getScanResults().get(0));
        CustomConnectManager connect = CustomConnectManager.getInstance();
        assertTrue(connect.connect(cmcc, null).isSuccess());
        // a second tap finds the network open (the probe passes): counted as a connect too
        assertEquals(ERROR.NETWORK_CONNECTED.getErrCode(), connect.connect(cmcc, null).getErrCode());

        // the Wi-Fi drops; a third tap on the home page within the minute is refused and the dialog says why
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.findViewById(R.id.logo_iv).performClick();
        TextView hint = null;
        ShadowWindowManagerImpl windows = Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            hint = hint != null ? hint : (TextView) window.findViewById(R.id.hint_tv);
        }
        for (int i = 0; i < 200 && hint.getCurrentTextColor() != Color.RED; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(com.taobao.wifi.common.ERROR.MORE_THAN_CONNECT_TIMES.getErrMsg(), hint.getText().toString());
        // 重新连接 puts the dialog back into its connecting state before the task runs
        hint.getRootView().findViewById(R.id.reconnect_btn).performClick();
        assertEquals(Color.WHITE, hint.getCurrentTextColor());
        assertEquals(home.getString(R.string.connecting_wifi, cmcc.getSsid()), hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getRootView().findViewById(R.id.cancel_gv).getVisibility());
        for (int i = 0; i < 200 && hint.getCurrentTextColor() != Color.RED; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(com.taobao.wifi.common.ERROR.MORE_THAN_CONNECT_TIMES.getErrMsg(), hint.getText().toString());
        assertEquals(ConnectManager.ConnectStatus.CONNECTED, connect.getConnectStatus());
        assertTrue(connect.disConnect().isSuccess());
    }

    /** The backend last charged this device's online time the given minutes ago. */
    private void onlineFor(int minutes) {
        synchronized (backend.state()) {
            for (JsonObject online : backend.state().user(USER).online.values()) {
                online.addProperty("charged", System.currentTimeMillis() - minutes * 60000L);
            }
        }
    }

    private void awaitBalance(int minutes) throws InterruptedException {
        for (int i = 0; i < 500 && backend.state().user(USER).amount != minutes; i++) {
            Thread.sleep(100);
        }
        assertEquals(minutes, backend.state().user(USER).amount);
    }
}

package com.taobao.wifi.wificonnect.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import android.telephony.TelephonyManager;

import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsResponseData;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.mtop.dataobject.MtopResultHolder;
import com.taobao.wifi.wificonnect.request.MtopRequester;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Collections;

import backend.replacement.BackendServer;
import mtopsdk.mtop.intf.Mtop;
import portal.replacement.PortalServer;

/** One-tap connect (ConnectManager): the device is joined to "CMCC", whose portal is the replacement. */
@RunWith(RobolectricTestRunner.class)
public class ConnectManagerTest {

    private static final long USER = 1001;

    private final Context context = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private PortalServer portal;

    private ConnectManager start(String portalPassword) throws Exception {
        backend = new BackendServer().startAndUse();
        Mtop.instance(context).registerSessionInfo(null, null, String.valueOf(USER));
        assertTrue(new LoginService(context).autoLogin().isSuccess());
        backend.state().creditMinutes(USER, 30);
        // the client licence: a code registered by the test, activated through the app's request
        backend.state().registerActivationCode("CODE-1");
        MtopAlicomTaowifiActivateRequest activate = new MtopAlicomTaowifiActivateRequest();
        activate.setCode("CODE-1");
        assertTrue(new MtopRequester(context).request(activate, MtopAlicomTaowifiActivateResponse.class).isSuccess());
        // the seeded CMCC account; the portal is started with the password it will take
        portal = PortalServer.start("portal-user-cmcc", portalPassword);

        // no SIM: a failed account request ends instead of switching to mobile data
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(tm).setSimSerialNumber("");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        ScanResult scan = new ScanResult();
        scan.SSID = "CMCC";
        scan.BSSID = "00:11:22:33:44:01";
        scan.capabilities = "[ESS]";
        scan.level = -50;
        shadowOf(wifi).setScanResults(Collections.singletonList(scan));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CMCC");
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(info).setRssi(-50);
        shadowOf(info).setInetAddress(InetAddress.getByName("10.0.0.2"));
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifiNet);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiNet);

        // a fresh process: the manager is a process singleton
        Field single = ConnectManager.class.getDeclaredField("sInstance");
        single.setAccessible(true);
        single.set(null, null);
        ConnectManager manager = ConnectManager.instance(context);
        // the supported SSIDs as the backend lists them (common.ssids)
        Result<MtopResultHolder<MtopAlicomTaowifiCommonSsidsResponseData>> ssids = new MtopRequester(context)
                .request(new MtopAlicomTaowifiCommonSsidsRequest(), MtopAlicomTaowifiCommonSsidsResponse.class);
        manager.initApSsid(ssids.getData().getData().getResult());
        return manager;
    }

    @After
    public void stop() {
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
}

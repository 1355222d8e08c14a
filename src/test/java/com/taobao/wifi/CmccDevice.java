package com.taobao.wifi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateResponse;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.business.service.ServerSyncService;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.request.MtopRequester;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Collections;

import backend.replacement.BackendServer;
import portal.replacement.PortalServer;

/**
 * A signed-in, activated user with 30 minutes on a device without SIM that scans and is joined to
 * "CMCC", whose portal is the replacement; the supported SSIDs synced from the backend.
 */
public final class CmccDevice {

    private CmccDevice() {
    }

    /** Returns the portal replacement, started with the password it will take. */
    public static PortalServer setUp(Context context, BackendServer backend, long user, String portalPassword)
            throws Exception {
        StoredToken.signedIn(context, backend, user);
        assertTrue(new LoginService(context).autoLogin().isSuccess());
        backend.state().creditMinutes(user, 30);
        // the client licence: a code registered by the test, activated through the app's request
        backend.state().registerActivationCode("CODE-1");
        MtopAlicomTaowifiActivateRequest activate = new MtopAlicomTaowifiActivateRequest();
        activate.setCode("CODE-1");
        assertTrue(new MtopRequester(context).request(activate, MtopAlicomTaowifiActivateResponse.class).isSuccess());
        // the seeded CMCC account
        PortalServer portal = PortalServer.start("portal-user-cmcc", portalPassword);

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

        // a fresh process: the managers are process singletons
        for (Field single : new Field[] {ConnectManager.class.getDeclaredField("sInstance"),
                CustomConnectManager.class.getDeclaredField("instance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        ConnectManager.instance(context);
        // the supported SSIDs as the backend lists them (common.ssids), synced as the update check does
        // after the splash has recorded the app's first opening
        new AppStarter(context).openApp();
        ServerSyncService sync = new ServerSyncService(context);
        assertTrue(sync.checkVersionUpdate().isSuccess());
        assertTrue(sync.getApSsids().isSuccess());
        return portal;
    }
}

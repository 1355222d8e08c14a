package com.taobao.wifi.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.taobao.windvane.webview.WVViewController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.StoredToken;
import com.taobao.wifi.R;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.service.OfferWallService;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.ui.main.MainFragmentActivity;
import com.taobao.wifi.ui.main.MainTabType;
import com.taobao.wifi.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;
import portal.replacement.PortalServer;

/** The main screen's discovery tab: the backend's banners (a tap opens the banner's page) and the offer walls. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().startAndUse();
        // the network check after start probes the portal replacement, not the operator's probe host
        PortalServer.start("portal-user-cmcc", "portal-pass");
        // what the splash does at start
        new AppStarter(RuntimeEnvironment.getApplication()).openApp();
        new OfferWallService(RuntimeEnvironment.getApplication()).init();
    }

    /** The main screen on its discovery tab; returns the tab's view. */
    private static View discoveryTab(MainFragmentActivity activity) {
        ((TabHost) activity.findViewById(R.id.tabhost)).setCurrentTabByTag(MainTabType.DISCOVERY.tabId);
        ShadowLooper.idleMainLooper();
        return ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(1);
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void bannersFromTheBackendOpenTheirPageWhenTapped() throws Exception {
        StoredToken.signedIn(RuntimeEnvironment.getApplication(), server, 1001);
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        View discovery = discoveryTab(activity);
        ViewPager pager = (ViewPager) discovery.findViewById(R.id.viewpager);
        for (int i = 0; i < 1000 && pager.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertNotNull(pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, ((LinearLayout) discovery.findViewById(R.id.ll_point_group)).getChildCount());

        ((ViewGroup) pager).getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("about:blank", page.getStringExtra(WebViewActivity.PARAM_URL));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ViewGroup content = (ViewGroup) web.findViewById(R.id.content_ll);
        WebView webView = ((WVViewController) content.getChildAt(content.getChildCount() - 1)).getWebView();
        for (int i = 0; i < 1000 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offerWallButtonsOpenTheWallsWithTheUserIdOnceSignedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        View discovery = discoveryTab(activity);

        // not signed in: the button signs in first and opens no wall
        discovery.findViewById(R.id.to_get_flow).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next == null || !next.getComponent().getClassName().endsWith("OfferWallActivity"));

        SessionManager session = SessionManager.getInstance(app);
        session.setUserId("1001");
        session.setLoginToken(server.state().user(1001).autoLoginToken);
        session.setSid("sid1");
        session.setSessionExpiredTime(System.currentTimeMillis() / 1000 + 3600);
        discovery.findViewById(R.id.to_get_flow).performClick();
        Intent flowWall = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.taobao.dm.android.ui.OfferWallActivity.class.getName(), flowWall.getComponent().getClassName());
        assertEquals("1001", flowWall.getStringExtra("userid"));
        discovery.findViewById(R.id.to_get_time).performClick();
        Intent timeWall = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.brinetor.dm.android.ui.OfferWallActivity.class.getName(), timeWall.getComponent().getClassName());
        assertEquals("1001", timeWall.getStringExtra("userid"));
    }
}

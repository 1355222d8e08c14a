package com.taobao.wifi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.CmccDevice;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.GiveTimeActivity;
import com.taobao.wifi.ui.record.PackageListActivity;
import com.taobao.wifi.ui.view.TipDialog;
import com.taobao.wifi.utils.common.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;
import portal.replacement.PortalServer;

/** The main screen of a signed-in user: the give-time popup; the balance synced at its start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainFragmentActivityTest {

    private Context context;
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        context = InitializedApp.get();
        backend = new BackendServer().startAndUse();
    }

    private void signIn() throws Exception {
        // the network check after start probes the portal replacement, not the operator's probe host
        PortalServer.start("portal-user-cmcc", "portal-pass");
        new AppStarter(context).openApp(); // what the splash does at start
        SessionManager session = SessionManager.getInstance(context);
        session.setUserId("1001");
        session.setLoginToken(backend.state().user(1001).autoLoginToken);
        session.setSid("sid1");
        session.setSessionExpiredTime(System.currentTimeMillis() / 1000 + 3600);
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        backend.stop();
    }

    @Test
    public void theGiveTimePopupOpensOnceADayUntilItsDontRemindBoxIsTicked() throws Exception {
        signIn();
        assertEquals(GiveTimeActivity.class.getName(), popupAfterStart().getComponent().getClassName());
        assertNull(popupAfterStart());
        nextDay();
        Intent popup = popupAfterStart();
        assertEquals(GiveTimeActivity.class.getName(), popup.getComponent().getClassName());

        GiveTimeActivity giveTime = Robolectric.buildActivity(GiveTimeActivity.class, popup).setup().get();
        giveTime.findViewById(R.id.linear_give_time_check_parent).performClick();
        giveTime.findViewById(R.id.give_time_confirm).performClick();
        assertTrue(giveTime.isFinishing());
        nextDay();
        assertNull(popupAfterStart());
    }

    @Test
    public void theStartupSyncOfAZeroBalanceOnTheHotspotTheAppJoinedTipsToBuyTime() throws Exception {
        CmccDevice.setUp(context, backend, 1001, "portal-pass");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        assertTrue(CustomConnectManager.getInstance().connect(new WifiSsid(wifi.getScanResults().get(0)), null).isSuccess());
        backend.state().creditMinutes(1001, -30);

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        TipDialog tip = null;
        for (int i = 0; i < 200 && tip == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
                tip = view instanceof TipDialog ? (TipDialog) view : tip;
            }
        }
        assertNotNull(tip);
        assertEquals(context.getString(R.string.time_not_enough),
                ((TextView) tip.findViewById(R.id.textview_hint_entity)).getText().toString());
        tip.findViewById(R.id.right_btn).performClick();
        assertNotNull(started(main, PackageListActivity.class));
    }

    /** The give-time popup the main screen opens within 2 s of its start, or null. */
    private static Intent popupAfterStart() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return started(main, GiveTimeActivity.class);
    }

    /** The first screen of that class started since the last look, or null. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** The day the popup was last shown becomes another. */
    private void nextDay() {
        context.getSharedPreferences(UserPrefs.KEY_GIVE_MINUTES, Context.MODE_PRIVATE).edit()
                .putString(UserPrefs.KEY_GIVE_MINUTES + "_1001", "2000-01-01").commit();
    }
}

package com.taobao.wifi.app.login.biz.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.StartActivity;
import com.taobao.wifi.utils.common.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;
import mtopsdk.xstate.XState;

/** A later start: the splash signs in by the stored token without the page, the post-login sync runs, one home screen opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginManagerTest {

    private Application app;
    private SessionManager session;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        app = (Application) InitializedApp.get();
        session = SessionManager.getInstance(app);
        server = new BackendServer().startAndUse();
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void theSplashSignsInByTheStoredTokenRunsTheSyncAndOpensOneHomeScreen() throws Exception {
        UserPrefs.setUserPref("has_show_guide", true);
        session.setUserId("1001");
        session.setLoginToken(server.state().user(1001).autoLoginToken);
        session.appendEventTrace("SESSION_INVALID");
        WifiAssistApplication.setUser(null); // the process's cached user, as at a start

        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 300 && (session.getEventTrace() != null || WifiAssistApplication.getUserCopy() == null
                || !Boolean.TRUE.equals(WifiAssistApplication.getUserCopy().getShareCheck())); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals("tester", session.getNick());
        assertEquals(session.getSid(), XState.getValue("sid"));
        // the sync after the sign-in: the share check kept on the user, the spent event trace dropped
        assertTrue(WifiAssistApplication.getUserCopy().getShareCheck());
        assertNull(session.getEventTrace());
        int homes = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            homes += DrawerActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }
}

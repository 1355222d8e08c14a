package com.taobao.wifi.app.login.logut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ali.user.mobile.app.common.init.LaunchInit;
import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;
import com.ali.user.mobile.ui.custom.activity.LoginActivity;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.replacement.BackendServer;

/** Logout: the stored session and auto-login token are gone, the app hears of it (through the manifest's login receiver), the sign-in page is asked for and a later auto-login is refused. */
@RunWith(RobolectricTestRunner.class)
public class LogoutBusinessTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManager session = SessionManager.getInstance(context);
    private BackendServer server;

    @Before
    public void signedIn() throws Exception {
        server = new BackendServer().startAndUse();
        LaunchInit.init(new DefaultAppProvider(context));
        session.setUserId("1001");
        session.setLoginToken(server.state().user(1001).autoLoginToken);
        session.setSsoToken("sso1");
        new LoginManager().autoLogin(false);
        assertTrue(session.checkSessionValid());
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheSignInPage() throws Exception {
        boolean[] heard = new boolean[1];
        LocalBroadcasts.registerReceiver(new String[]{LocalBroadcasts.ACTION_LOGOUT}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard[0] = true;
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new LogoutBusiness().logoutFrom(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(session.checkSessionValid());
        assertNull(session.getLoginToken());
        assertNull(session.getSsoToken());
        assertTrue(heard[0]);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), page.getComponent().getClassName());

        // the next call's re-login (the mtop layer still names the user) is refused as the gateway refuses
        for (int i = 0; i < 200 && server.state().user(1001).autoLoginToken != null; i++) {
            Thread.sleep(10);
        }
        MtopResult relogin = new LoginService(context).autoLogin();
        assertFalse(relogin.isSuccess());
        assertEquals(200, relogin.getResponseCode());
    }
}

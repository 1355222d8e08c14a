package com.taobao.wifi.app.login.biz.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.app.login.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.replacement.BackendServer;
import mtopsdk.xstate.XState;

/** Auto-login with the stored token, against the backend replacement, once the application's own init has run. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginManagerTest {

    private Context context;
    private SessionManager session;
    private final List<String> heard = new ArrayList<String>();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        context = InitializedApp.get();
        session = SessionManager.getInstance(context);
        server = new BackendServer().startAndUse();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void autoLoginWithTheStoredTokenSavesTheSessionAndBroadcastsSuccess() throws Exception {
        LocalBroadcasts.registerReceiver(new String[]{LocalBroadcasts.ACTION_LOGIN_SUCCESS}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        });
        session.setUserId("1001");
        session.setLoginToken(server.state().user(1001).autoLoginToken);

        new LoginManager().autoLogin(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(session.checkSessionValid());
        assertEquals("tester", session.getNick());
        assertEquals(session.getSid(), XState.getValue("sid"));
        assertTrue(heard.contains(LocalBroadcasts.ACTION_LOGIN_SUCCESS));
    }
}

package com.taobao.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.app.login.biz.auth.LoginManager;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.client.ClientActivate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;

/** Client activation: the server asks for a code, a wrong code is refused with its message, a registered one activates. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ActivationActivityTest {

    private Application app;
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        app = (Application) InitializedApp.get();
        server = new BackendServer().startAndUse();
        SessionManager.getInstance(app).setUserId("1001");
        SessionManager.getInstance(app).setLoginToken(server.state().user(1001).autoLoginToken);
        new LoginManager().autoLogin(false);
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private void submit(ActivationActivity page, String code) throws Exception {
        ((EditText) page.findViewById(R.id.active_mun)).setText(code);
        page.findViewById(R.id.active_confirm).performClick();
        await(() -> page.loadingDialog == null);
    }

    @Test
    public void wrongThenRightCode() throws Exception {
        ClientActivate.getInstance(app).setState(ClientActivate.ClientState.step1);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ActivationActivity.class.getName(), next[0].getComponent().getClassName());
        ActivationActivity page = Robolectric.buildActivity(ActivationActivity.class, next[0]).setup().get();

        submit(page, "WRONG-1");
        assertEquals(app.getString(R.string.error_activation_code_not_exist), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(com.taobao.wifi.business.login.LoginManager.isClientActivated());

        server.state().registerActivationCode("CODE-42");
        submit(page, "CODE-42");
        assertTrue(page.isFinishing());
        assertTrue(com.taobao.wifi.business.login.LoginManager.isClientActivated());
    }
}

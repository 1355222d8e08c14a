package com.taobao.wifi.app.login.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.custom.activity.LoginActivity;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.GuideViewActivity;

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

/** A new user from the guide: the login SDK's page with the app's fragment signs in, the home screen opens and the post-login sync runs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaobaoLoginFragmentTest {

    private Application app;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        app = (Application) InitializedApp.get();
        server = new BackendServer().startAndUse();
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    private Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void aNewUserSignsInFromTheGuideAndTheHomeScreenOpens() throws Exception {
        GuideViewActivity guide = Robolectric.buildActivity(GuideViewActivity.class).setup().get();
        ((CheckBox) guide.findViewById(com.taobao.wifi.R.id.button_guide_check)).setChecked(true);
        guide.findViewById(com.taobao.wifi.R.id.button_guide_in).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // back from the page without signing in: the button opens it again
        guide.findViewById(com.taobao.wifi.R.id.button_guide_in).performClick();
        assertFalse(guide.isFinishing());
        Intent signIn = awaitStarted();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());

        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        Button login = (Button) page.findViewById(R.id.loginButton);
        ((AUAutoCompleteTextView) page.findViewById(R.id.accountInput)).getInputView().setText("newcomer");
        EditText password = ((AUInputBox) page.findViewById(R.id.passwordInput)).getEtContent();
        assertFalse(login.isEnabled());
        password.setText("secret");
        assertTrue(login.isEnabled());

        login.performClick();
        assertEquals(DrawerActivity.class.getName(), awaitStarted().getComponent().getClassName());
        SessionManager session = SessionManager.getInstance(app);
        assertTrue(session.checkSessionValid());
        assertEquals("newcomer", session.getNick());
        assertEquals(server.state().user(Long.parseLong(session.getUserId())).autoLoginToken, session.getLoginToken());
        // the sync after the sign-in: the share check kept on the cached user
        for (int i = 0; i < 300 && (WifiAssistApplication.getUserCopy() == null
                || WifiAssistApplication.getUserCopy().getShareCheck() == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(WifiAssistApplication.getUserCopy().getShareCheck());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(DrawerActivity.class.getName().equals(next.getComponent().getClassName())); // one home screen
        }
    }
}

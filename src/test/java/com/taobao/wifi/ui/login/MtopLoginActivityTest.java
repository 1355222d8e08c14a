package com.taobao.wifi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.app.service.BizServiceManager;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.ui.ActivationActivity;
import com.taobao.wifi.ui.view.dialog.WaitingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.replacement.BackendServer;

/** Account login on the app's own screen: a sign-in goes on to the activation check; an unreachable service shows its message, also when the screen has closed meanwhile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MtopLoginActivityTest {

    private static MtopLoginActivity submit(String user, String password) throws InterruptedException {
        MtopLoginActivity page = tapLogin(Robolectric.buildActivity(MtopLoginActivity.class).setup().get(), user, password);
        for (int i = 0; i < 500 && page.loadingDialog != null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return page;
    }

    private static MtopLoginActivity tapLogin(MtopLoginActivity page, String user, String password) {
        TextView login = (TextView) page.findViewById(R.id.btn_login);
        assertFalse(login.isEnabled());
        ((EditText) page.findViewById(R.id.actv_username)).setText(user);
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        assertTrue(login.isEnabled());

        login.performClick();
        return page;
    }

    @Test
    public void signInGoesOnToTheActivationCheck() throws Exception {
        Application app = (Application) InitializedApp.get();
        BackendServer server = new BackendServer().startAndUse();
        try {
            MtopLoginActivity page = submit("tester", "secret");
            assertTrue(page.isFinishing());
            assertEquals("tester", SessionManager.getInstance(app).getNick());
            Intent next = null;
            for (int i = 0; i < 300 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnreachableSignInServiceShowsItsMessage() throws Exception {
        MtopLoginActivity page = submit("tester", "secret");
        assertEquals(BizServiceManager.UNAVAILABLE_MSG, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void closingTheScreenDuringASignInClosesItsDialogAndTheAnswerStillArrives() throws Exception {
        ActivityController<MtopLoginActivity> controller = Robolectric.buildActivity(MtopLoginActivity.class).setup();
        WaitingDialog dialog = tapLogin(controller.get(), "tester", "secret").loadingDialog;
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(BizServiceManager.UNAVAILABLE_MSG, ShadowToast.getTextOfLatestToast());
    }
}

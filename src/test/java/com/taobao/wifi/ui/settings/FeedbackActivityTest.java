package com.taobao.wifi.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import backend.replacement.BackendServer;

/** Feedback: an empty text is refused; a text goes to the server with the device summary and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackActivityTest {

    private Context context;
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        context = InitializedApp.get();
        server = new BackendServer().startAndUse();
        StoredToken.signedIn(context, server, 1001);
        assertTrue(new LoginService(context).autoLogin().isSuccess());
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    @Test
    public void sendsTextWithDeviceInfoAndRefusesEmptyText() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.activity_title_bar_right_icon).performClick();
        assertEquals(screen.getString(R.string.input_nothing), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("  portal is slow ");
        screen.findViewById(R.id.activity_title_bar_right_icon).performClick();
        for (int i = 0; i < 1000 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().feedback().size());
        JsonObject sent = server.state().feedback().get(0);
        assertEquals("portal is slow", sent.get("content").getAsString());
        assertTrue(sent.get("appInfo").getAsString().contains(":" + Build.MODEL + ":"));
    }
}

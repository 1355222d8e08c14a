package com.taobao.wifi.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.app.service.BizServiceManager;
import com.taobao.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Account login on the app's own screen: a refused password shows the sign-in service's message and the screen stays. */
@RunWith(RobolectricTestRunner.class)
public class MtopLoginActivityTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        MtopLoginActivity page = Robolectric.buildActivity(MtopLoginActivity.class).setup().get();
        TextView login = (TextView) page.findViewById(R.id.btn_login);
        assertFalse(login.isEnabled());
        ((EditText) page.findViewById(R.id.actv_username)).setText("tester");
        ((EditText) page.findViewById(R.id.et_pwd)).setText("wrong");
        assertTrue(login.isEnabled());

        login.performClick();
        for (int i = 0; i < 500 && page.loadingDialog != null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(BizServiceManager.REFUSED_MSG, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}

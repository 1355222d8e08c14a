package com.taobao.wifi.app.login.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.ali.user.mobile.app.common.init.LaunchInit;
import com.ali.user.mobile.app.service.BizServiceManager;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.core.dataprovider.DefaultAppProvider;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.custom.activity.LoginActivity;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUInputBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The login SDK's page with the app's fragment: it opens, and a refused login shows the answer's message. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoLoginFragmentTest {

    @Test
    public void refusedLoginShowsTheMessageAndStaysOnThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LaunchInit.init(new DefaultAppProvider(app));
        AliUserLogin.mUIConfig = new TaobaoLoginUIConfig();

        new AliUserLogin().openLoginPage(app);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.loginContainer) instanceof TaobaoLoginFragment);

        Button login = (Button) page.findViewById(R.id.loginButton);
        assertFalse(login.isEnabled());
        ((AUAutoCompleteTextView) page.findViewById(R.id.accountInput)).getInputView().setText("tester");
        EditText password = ((AUInputBox) page.findViewById(R.id.passwordInput)).getEtContent();
        password.setText("wrong");
        assertTrue(login.isEnabled());

        login.performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(BizServiceManager.REFUSED_MSG, ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        controller.pause().stop().destroy();
    }
}

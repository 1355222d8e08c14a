package com.taobao.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.utils.common.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash screen's routing once the application has initialised, and the guide's terms box. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Launches the splash and lets its animations and init wait run until it moves on. */
    private StartActivity launch() throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int i = 0; i < 100 && !activity.isFinishing()
                && (activity.hintDialog == null || !activity.hintDialog.isShown()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return activity;
    }

    private static String nextScreen(StartActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesToTheGuideAndLaterRunsWithASessionGoHome() throws Exception {
        assertEquals(GuideViewActivity.class.getName(), nextScreen(launch()));

        UserPrefs.setUserPref("has_show_guide", true);
        SessionManager session = SessionManager.getInstance(context);
        session.setSid("sid1");
        session.setSessionExpiredTime(System.currentTimeMillis() / 1000 + 3600);
        assertEquals(DrawerActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void noSimShowsTheHintUntilDoNotRemindIsPressed() throws Exception {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);

        StartActivity first = launch();
        assertTrue(first.hintDialog.isShown());
        assertNull(nextScreen(first));
        first.hintDialog.findViewById(R.id.right_btn).performClick();
        assertTrue(UserPrefs.getUserPref("has_show_no_sim", false));
        assertEquals(GuideViewActivity.class.getName(), nextScreen(first));

        StartActivity second = launch();
        assertNull(second.hintDialog);
        assertEquals(GuideViewActivity.class.getName(), nextScreen(second));
    }

    @Test
    public void guideEnterButtonIsOffWhileTheTermsAreNotTicked() {
        GuideViewActivity guide = Robolectric.buildActivity(GuideViewActivity.class).setup().get();
        CheckBox terms = guide.findViewById(R.id.button_guide_check);
        TextView enter = guide.findViewById(R.id.button_guide_in);

        terms.setChecked(false);
        assertFalse(enter.isEnabled());
        terms.setChecked(true);
        assertTrue(enter.isEnabled());
    }
}

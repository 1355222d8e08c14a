package com.taobao.wifi.app.login.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session store: valid while it has a sid and its expiry (seconds) is ahead. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void sessionIsValidUntilItsExpiryTime() {
        long now = System.currentTimeMillis() / 1000;
        session.setSid("sid1");
        session.setSessionExpiredTime(now + 3600);
        assertTrue(session.checkSessionValid());

        session.setSessionExpiredTime(now - 1);
        assertFalse(session.checkSessionValid());
    }
}

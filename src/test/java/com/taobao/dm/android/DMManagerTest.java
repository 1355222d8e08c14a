package com.taobao.dm.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two offer walls (flow and time), as OfferWallService opens them: init, user id, show. */
@RunWith(RobolectricTestRunner.class)
public class DMManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void flowWallOpensWithTheUserIdSet() {
        DMManager.init(activity, "flow-key");
        assertEquals(DMService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        DMManager.getInstance(activity).setUserId("u-1001");
        DMManager.getInstance(activity).showOfferWall(activity);

        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.taobao.dm.android.ui.OfferWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("u-1001", wall.getStringExtra("userid"));
        assertEquals("flow-key", wall.getStringExtra("ipb"));
        Robolectric.buildActivity(com.taobao.dm.android.ui.OfferWallActivity.class, wall).setup();
        Robolectric.buildService(DMService.class).create().destroy();
    }

    @Test
    public void timeWallOpensWithTheUserIdSet() {
        com.brinetor.dm.android.DMManager.init(activity, "time-key");
        com.brinetor.dm.android.DMManager.getInstance(activity).setUserId("u-2002");
        com.brinetor.dm.android.DMManager.getInstance(activity).showOfferWall(activity);

        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.brinetor.dm.android.ui.OfferWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("u-2002", wall.getStringExtra("userid"));
        assertEquals("time-key", wall.getStringExtra("ppid"));
        Robolectric.buildActivity(com.brinetor.dm.android.ui.OfferWallActivity.class, wall).setup();
    }
}

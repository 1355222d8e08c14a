package com.taobao.dm.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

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
        assertTrue(startedServices().contains(DMService.class.getName()));
        DMManager.getInstance(activity).setUserId("u-1001");
        DMManager.getInstance(activity).showOfferWall(activity);

        Intent wall = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.taobao.dm.android.ui.OfferWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("u-1001", wall.getStringExtra("userid"));
        assertEquals("flow-key", wall.getStringExtra("ipb"));
        Robolectric.buildActivity(com.taobao.dm.android.ui.OfferWallActivity.class, wall).setup();
        Robolectric.buildService(DMService.class).create().destroy();
    }

    /** The services started so far (the application's own init starts the push service too). */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent service; (service = shadowOf(activity).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        return started;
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

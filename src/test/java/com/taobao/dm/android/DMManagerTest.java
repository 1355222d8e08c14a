package com.taobao.dm.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brinetor.dm.android.pager.PagerTabIndicator;
import com.taobao.dm.android.widget.PagerTabBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two offer walls (flow and time), as OfferWallService opens them: init, user id, show; a fired reward timer ends with the wall; the tab bars over five tabs. */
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

    @Test
    public void aFiredMissionsTimerThreadEndsWhenTheWallComesBack() throws Exception {
        com.brinetor.dm.android.DMManager.init(activity, "time-key");
        com.brinetor.dm.android.DMManager.getInstance(activity).setUserId("u-3003");
        Robolectric.buildService(DMService.class).create();
        com.taobao.dm.android.timer.TimerController flowWall = com.taobao.dm.android.timer.TimerController.getInstance(activity);
        flowWall.addMission("com.example.reader", "Reader", "read-1", 0, "Read a while", "task-1");
        flowWall.scheduleMission("com.example.reader");
        com.brinetor.dm.android.timer.TimerController timeWall = com.brinetor.dm.android.timer.TimerController.getInstance(activity);
        timeWall.addMission("com.example.game", "Game", "Play", 0, "Play a while", "play-1");
        timeWall.onSchedule("com.example.game");
        awaitMissionThreads(2);

        timeWall.onResume(null);
        flowWall.onResume(null);
        awaitMissionThreads(0);
    }

    @Test
    public void moreThanFiveTabsShowThePagersOwnTitleStrip() {
        String[] titles = {"1", "2", "3", "4", "5", "6"};
        ViewPager flowPager = new ViewPager(activity);
        new PagerTabBar(activity, flowPager).setTabs(titles, 14f, Color.GRAY, Color.RED);
        ViewPager timePager = new ViewPager(activity);
        new PagerTabIndicator(activity, timePager).setTabs(titles, 14f, Color.GRAY, Color.RED);

        for (ViewPager pager : new ViewPager[] {flowPager, timePager}) {
            assertTrue(pager.getChildAt(0) instanceof PagerTabStrip);
            assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
        }
    }

    /** Waits until this many threads are running a mission's task (each stays in its Looper until cancelled). */
    private static void awaitMissionThreads(int expected) throws InterruptedException {
        int running = -1;
        for (int i = 0; i < 200 && running != expected; i++) {
            Thread.sleep(10);
            running = 0;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    if (frame.getClassName().endsWith("MissionTimer$MissionTask")) {
                        running++;
                        break;
                    }
                }
            }
        }
        assertEquals(expected, running);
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

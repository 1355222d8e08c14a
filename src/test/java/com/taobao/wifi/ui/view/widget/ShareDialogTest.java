package com.taobao.wifi.ui.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.taobao.wifi.StoredToken;
import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.service.LoginService;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.settings.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.ThreadPoolExecutor;

import backend.replacement.BackendServer;

/** Sharing from the home screen (title bar dialog, drawer row) sends the text that share.get hands out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareDialogTest {

    private Context context;
    private BackendServer server;
    private DrawerActivity home;

    @Before
    public void signIn() throws Exception {
        context = InitializedApp.get();
        server = new BackendServer().startAndUse();
        StoredToken.signedIn(context, server, 1001);
        assertTrue(new LoginService(context).autoLogin().isSuccess());
        home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    /** Lets the background tasks (share.get among them) end: the pool stays idle for 200 ms. */
    private static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, idle = 0; i < 500 && idle < 10; i++) {
            Thread.sleep(20);
            idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Weibo target and returns the text of the send intent the chooser carries. */
    private static String shareToWeibo(Activity screen, View targets) throws InterruptedException {
        targets.findViewById(R.id.WB_share_IV).performClick();
        Intent chooser = null;
        for (int i = 0; i < 1000 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(chooser == null ? 20 : 0);
        }
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void titleBarShareDialogSharesTheServersText() throws Exception {
        home.findViewById(R.id.activity_title_bar_right_icon).performClick();
        settle();
        View dialog = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
            if (v instanceof ShareDialog) {
                dialog = v;
            }
        }
        assertTrue(shareToWeibo(home, dialog).startsWith("Join me"));
    }

    @Test
    public void drawerShareRowOpensTheShareScreenWithTheServersShare() throws Exception {
        home.findViewById(R.id.mine_share).performClick();
        Intent open = null;
        for (int i = 0; i < 1000 && open == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            open = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        assertTrue(shareToWeibo(share, share.getWindow().getDecorView()).startsWith("Join me"));
    }
}

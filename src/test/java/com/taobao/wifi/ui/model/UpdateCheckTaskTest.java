package com.taobao.wifi.ui.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.InitializedApp;
import com.taobao.wifi.R;
import com.taobao.wifi.business.service.AppStarter;
import com.taobao.wifi.ui.DrawerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import backend.replacement.BackendServer;

/** The drawer's update row: a newer version offers the update; a forced one exits when declined. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTaskTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().startAndUse();
        new AppStarter(RuntimeEnvironment.getApplication()).openApp(); // what the splash does first
    }

    @After
    public void stopBackend() throws InterruptedException {
        InitializedApp.awaitBackgroundWork();
        server.stop();
    }

    /** Taps "check for updates" in the home screen's drawer and waits for the dialog. */
    private View offer(Activity home) throws InterruptedException {
        home.findViewById(R.id.mine_update).performClick();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
                if (v.findViewById(R.id.left_btn) != null) {
                    return v;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no update dialog");
    }

    @Test
    public void forcedUpdateExitsWhenDeclined() throws Exception {
        server.state().publishVersion("99", 2);
        Activity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        View dialog = offer(home);
        assertEquals(home.getString(R.string.force_update_message),
                ((TextView) dialog.findViewById(R.id.textview_hint_entity)).getText().toString());

        dialog.findViewById(R.id.left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void acceptedUpdateIsDownloadedFromThisMachineAndInstalled() throws Exception {
        server.state().publishVersion("99", 0);
        Activity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        offer(home).findViewById(R.id.right_btn).performClick();

        Intent download;
        do {
            download = shadowOf(home).getNextStartedService();
        } while (!UpdateService.class.getName().equals(download.getComponent().getClassName()));
        assertEquals(server.downloadUrl(), download.getStringExtra("url"));
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 1000 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(server.state().updatePackage(),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // no other app can rewrite the package before it is installed
        assertFalse(Files.getPosixFilePermissions(new File(install.getData().getPath()).toPath())
                .contains(PosixFilePermission.OTHERS_WRITE));
    }
}

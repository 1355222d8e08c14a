package com.taobao.wifi;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.wifi.app.WifiAssistApplication;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The test's application once its background init (WifiAssistApplication.InitTask) has run
 * through. Tests that set the session themselves wait for it, else the init's own session
 * hand-over to Mtop could land after theirs. The test class carries
 * {@code @LazyApplication(LazyLoad.ON)}, so the application is created here.
 */
public final class InitializedApp {

    private InitializedApp() {
    }

    public static Context get() throws Exception {
        // a fresh process: the local broadcast manager is a process singleton that keeps its application
        Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null);
        WifiAssistApplication.initAsyncTask = false;
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2000 && !WifiAssistApplication.initAsyncTask; i++) {
            Thread.sleep(10);
        }
        return context;
    }
}

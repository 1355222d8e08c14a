package com.taobao.wifi;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.wifi.app.WifiAssistApplication;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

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

    /**
     * Waits (up to 20 s) until no other thread is running the app's code, before a test stops its
     * servers and ends. Robolectric drops the queued SharedPreferences writes at the end of a
     * test, and a background job whose commit waits for one of them then waits forever, keeping
     * what it holds (BaseMtopApi's re-login lock, which the next expired session needs).
     */
    public static void awaitBackgroundWork() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (appCodeRunning() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    /** Another thread has the app's code on its stack and is not sleeping (a poll loop's pause). */
    private static boolean appCodeRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() == Thread.State.TIMED_WAITING) {
                continue;
            }
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().startsWith("com.taobao.wifi.")) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.taobao.wifi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.AppLogActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A crash on any thread is written to the app log, which the log screen shows, and handed on to the platform's handler. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private static final List<Throwable> handedOn = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void platformHandler() {
        // on a device the handler found at start ends the app
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
    }

    @Test
    public void crashIsWrittenToTheLogTheLogScreenShows() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("portal gone");
        });
        worker.start();
        worker.join();

        AppLogActivity log = Robolectric.buildActivity(AppLogActivity.class).setup().get();
        String shown = ((TextView) log.findViewById(R.id.textView)).getText().toString();
        assertTrue(shown.contains("crash log:\nportal gone"));
        assertEquals("[java.lang.IllegalStateException: portal gone]", handedOn.toString());
    }
}

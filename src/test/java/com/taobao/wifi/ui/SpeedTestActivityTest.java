package com.taobao.wifi.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.taobao.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

/** Speed test screen: a known-size download from the file server the setting names gives the verdict. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** 256 KB in 10 chunks 100 ms apart: about 280 KB/s, the "normal" band (129-512 KB/s). */
    private void serve(final String contentType) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/download.zip", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, 10 * 26214);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 10; i++) {
                    out.write(new byte[26214]);
                    out.flush();
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/download.zip");
    }

    @After
    public void tearDown() {
        System.clearProperty("speedtest.url");
        server.stop(0);
    }

    /** Starts the test and runs the screen until its button reads the given text; returns the verdict. */
    private String runUntilButton(int buttonText) throws Exception {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        TextSwitcher status = (TextSwitcher) activity.findViewById(R.id.ts_net_status);
        TextView button = (TextView) activity.findViewById(R.id.netspeed_btn);
        button.performClick();

        String until = activity.getString(buttonText);
        // Robolectric draws no frames: the test draws the dial, whose needle steps once a frame.
        View watch = activity.findViewById(R.id.speed_watch);
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        long deadline = System.currentTimeMillis() + 30000;
        while (!until.contentEquals(button.getText()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(16);
            watch.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(until, button.getText().toString());
        return ((TextView) status.getCurrentView()).getText().toString();
    }

    @Test
    public void knownSizeDownloadGivesItsSpeedBand() throws Exception {
        serve("application/zip");
        assertEquals(context.getString(R.string.tools_net_speed_txt_result_normal),
                runUntilButton(R.string.tools_net_speed_restart));
    }

    @Test
    public void answerThatIsNoZipFailsAfterRetriesAndTheTestCanStartAgain() throws Exception {
        serve("text/html");
        assertEquals(context.getString(R.string.tools_net_speed_exception),
                runUntilButton(R.string.tools_net_speed_button_start_test));
    }
}

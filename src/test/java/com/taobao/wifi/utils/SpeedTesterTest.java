package com.taobao.wifi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Speed test: the tester downloads the file the setting names and reports KB/s from the bytes read. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTesterTest {

    private HttpServer server;
    private final List<Integer> messages = new ArrayList<Integer>();

    /** 10 chunks of 25.6 KB, 100 ms apart: 256 KB in about 0.9 s, some 280 KB/s. */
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
        System.setProperty("speedtest.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/download.zip");
    }

    @After
    public void tearDown() {
        System.clearProperty("speedtest.url");
        server.stop(0);
    }

    private SpeedTester runUntil(int what) throws InterruptedException {
        SpeedTester tester = new SpeedTester(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
        tester.start();
        long deadline = System.currentTimeMillis() + 15000;
        while (!messages.contains(what) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tester;
    }

    @Test
    public void reportsTheSpeedOfAKnownSizeDownload() throws Exception {
        serve("application/zip");
        SpeedTester tester = runUntil(SpeedTester.MSG_SPEED_TEST_OVER);

        assertTrue(messages.contains((int) SpeedTester.MSG_SPEED_DATA_ARRIVE));
        float speed = tester.getAverageSpeed();
        assertTrue("speed " + speed, speed > 128 && speed <= 400);
    }

    @Test
    public void answerThatIsNoZipFailsAfterRetries() throws Exception {
        serve("text/html");
        SpeedTester tester = runUntil(SpeedTester.MSG_SPEED_TEST_FAILED);

        assertEquals(Integer.valueOf(SpeedTester.MSG_SPEED_TEST_FAILED), messages.get(messages.size() - 1));
        assertEquals(0f, tester.getAverageSpeed(), 0f);
    }
}

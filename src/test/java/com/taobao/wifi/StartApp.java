package com.taobao.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import appcenter.replacement.AppCenterServer;
import backend.replacement.BackendServer;

/**
 * The start command (README): starts the backend and app-centre replacements, launches the
 * package's launcher activity with the real application under Robolectric, follows each screen it
 * starts and saves a PNG of it under target/screens/. Not part of the tests: run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().startAndUse();
        AppCenterServer appCenter = new AppCenterServer().startAndUse();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (int screen = 1; screen <= 5 && next != null; screen++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().visible().get();
                for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
                save(activity, screen + "-" + activity.getClass().getSimpleName());
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            appCenter.stop();
            server.stop();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}

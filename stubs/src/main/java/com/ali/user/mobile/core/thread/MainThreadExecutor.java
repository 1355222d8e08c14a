package com.ali.user.mobile.core.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the login SDK's main-thread executor, written from LoginFragment and LoginBusiness:
 * posts the task to the main looper.
 */
public final class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void execute(Runnable task) {
        HANDLER.post(task);
    }
}

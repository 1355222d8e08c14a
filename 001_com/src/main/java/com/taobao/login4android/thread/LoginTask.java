/*
 * Base runnable for login work. Subclasses do their work in excuteTask, and run catches any
 * Exception from it. On failure it resets the login flag and logs the message instead of letting
 * the exception leave the thread.
 */
package com.taobao.login4android.thread;

import android.util.Log;

import com.taobao.wifi.app.login.constants.LoginConstants;

public abstract class LoginTask implements Runnable {
    public static final String TAG = "LoginTask";

    public LoginTask() {
    }

    public abstract void excuteTask();

    public void run() {
        try {
            this.excuteTask();
        } catch (Exception e) {
            LoginConstants.resetLoginFlag();
            Log.w(TAG, "LoginTask excute failed, reset login status; message=" + e.getMessage());
            e.printStackTrace();
        }

    }
}

// Stand-in written from its caller in the tree (platform android.http AbstractHttpHandler): the
// platform layer's logger, an ILogger that writes to the Android log from the level it is set to.
package com.zentezo.platform.android.log;

import android.util.Log;

import com.zentezo.platform.log.ILogger;

public class Logger implements ILogger {

    private static final String TAG = "platform";
    private static final Logger INSTANCE = new Logger();

    private int level = Log.DEBUG;

    public static Logger getInstance() {
        return INSTANCE;
    }

    private void log(int priority, String str) {
        if (priority >= level) {
            Log.println(priority, TAG, String.valueOf(str));
        }
    }

    @Override
    public void d(String str) {
        log(Log.DEBUG, str);
    }

    @Override
    public void i(String str) {
        log(Log.INFO, str);
    }

    @Override
    public void w(String str) {
        log(Log.WARN, str);
    }

    @Override
    public void e(String str) {
        log(Log.ERROR, str);
    }

    @Override
    public void b(String str) {
        log(Log.VERBOSE, str);
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }
}

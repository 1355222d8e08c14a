package com.brinetor.dm.android.util;

import android.util.Log;

/** Stand-in for the offer-wall SDK's logger, written from its callers: writes to the Android log under a tag. */
public class Logger2 {
    private final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        Log.d(tag, msg);
    }

    public void log(String msg) {
        Log.d(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }
}

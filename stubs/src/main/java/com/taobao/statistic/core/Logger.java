// Stand-in written from its caller in the tree (statistic SecurityMatrixTrace): the user-track SDK's
// log, here the Android log.
package com.taobao.statistic.core;

import android.util.Log;

public class Logger {

    public static void v(int level, String tag, String msg) {
        Log.v("TBS." + tag, "[" + level + "] " + msg);
    }
}

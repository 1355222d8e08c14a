package com.alibaba.mtl.appmonitor;

import android.util.Log;

/**
 * Stand-in for the app-monitor analytics SDK, written from LoginBusiness: success and failure
 * alarms are written to the Android log only.
 */
public final class AppMonitor {
    private AppMonitor() {
    }

    public static final class Alarm {
        private Alarm() {
        }

        public static void commitSuccess(String module, String point) {
            Log.d("AppMonitor", module + "/" + point + " ok");
        }

        public static void commitFail(String module, String point, String code, String msg) {
            Log.d("AppMonitor", module + "/" + point + " " + code + " " + msg);
        }
    }
}

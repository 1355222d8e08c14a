package com.taobao.statistic;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Stand-in for the user-track (analytics) SDK's static API, which is not rebuilt: the app's page,
 * click and custom events are written to the Android log and go nowhere else. Called members only.
 */
public final class TBS {
    private static final String TAG = "TBS";

    private TBS() {
    }

    public static void setEnvironment(Context context) {
    }

    public static void setKey(String appKey, String appSecret) {
    }

    public static void setChannel(String channel) {
    }

    public static void turnDebug() {
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void uninit() {
        Log.d(TAG, "uninit");
    }

    public static void updateUserAccount(String userNick, String userId) {
        Log.d(TAG, "user " + userNick);
    }

    public static final class CrashHandler {
        public static void turnOff() {
        }

        /** The crash listener type the tree's TBSAE takes; no member of it is called. */
        public interface OnCrashCaughtListener {
        }

        /** The daemon-thread crash listener type the tree's TBSAE takes; no member of it is called. */
        public interface OnDaemonThreadCrashCaughtListener {
        }
    }

    public static final class Page {
        public static void create(String pageName) {
            Log.d(TAG, "page create " + pageName);
        }

        public static void enter(String pageName) {
            Log.d(TAG, "page enter " + pageName);
        }

        public static void leave(String pageName) {
            Log.d(TAG, "page leave " + pageName);
        }

        public static void destroy(String pageName) {
            Log.d(TAG, "page destroy " + pageName);
        }

        public static void goBack() {
        }

        public static void buttonClicked(String name) {
            Log.d(TAG, "button " + name);
        }

        public static void ctrlClicked(CT type, String name) {
            Log.d(TAG, type + " " + name);
        }
    }

    public static final class Adv {
        public static void ctrlClickedOnPage(String pageName, CT type, String name) {
            Log.d(TAG, pageName + " " + type + " " + name);
        }
    }

    public static final class Ext {
        public static void commitEvent(String eventId, Properties args) {
            Log.d(TAG, "event " + eventId + " " + args);
        }

        public static void commitEvent(String pageName, int eventId, Object arg1, Object arg2) {
            Log.d(TAG, "event " + pageName + " " + eventId + " " + arg1);
        }

        public static void commitEvent(String pageName, int eventId, Object arg1, Object arg2, Object arg3, String... args) {
            Log.d(TAG, "event " + pageName + " " + eventId + " " + arg1);
        }

        public static void commitEvent(int eventId, Object arg1, Object arg2, Object arg3) {
            Log.d(TAG, "event " + eventId + " " + arg1 + " " + arg2);
        }

        public static void commitEventBegin(String eventId, Properties args) {
        }

        public static void commitEventEnd(String eventId, Properties args) {
        }
    }
}

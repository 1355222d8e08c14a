/*
 * Installs itself as the process-wide uncaught exception handler and decides what a crash leads
 * to. The outcome is an analytics event built from the stack trace, per-thread daemon callbacks, a
 * toast, an alarm-driven relaunch capped by a persisted counter, or an exit. init must run before
 * crashes reach uncaughtException; withRestart, setToastStyle and the listener setters set fields
 * it reads at crash time. buildCrashResult sorts crashes into SDK-internal ones, committed on the
 * spot, and app ones, whose Arg the crash listener may replace. Separately, onCaughException folds
 * caught exceptions into a hash-keyed table that reportCrashRecords commits and empties under the
 * same lock.
 */
package com.taobao.statistic.module.crash;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.taobao.statistic.Arg;
import com.taobao.statistic.TBS;
import com.taobao.statistic.TBS.CrashHandler.OnCrashCaughtListener;
import com.taobao.statistic.TBS.CrashHandler.OnDaemonThreadCrashCaughtListener;
import com.taobao.statistic.component.BaseComponent;
import com.taobao.statistic.core.Logger;
import com.taobao.statistic.core.TbsEngine;
import com.taobao.statistic.core.store.PreferenceEditor;
import com.taobao.statistic.util.HashUtil;
import com.taobao.statistic.util.StringHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Crash handler, also records caught exceptions for later report.
 */
public class Initializer extends BaseComponent implements UncaughtExceptionHandler {

    /**
     * Called only for crashes classified as app crashes; a non-null Arg it returns replaces the
     * default one in the committed event.
     */
    private OnCrashCaughtListener crashListener = null;
    /**
     * General daemon callback, used only when no per-name listener for the crashed thread ran.
     */
    private OnDaemonThreadCrashCaughtListener daemonCrashListener = null;
    private OnDaemonThreadCrashCaughtListener sdkDaemonCrashListener = null;
    /**
     * Per-thread-name daemon callbacks; the first registration for a name stays until it is
     * removed.
     */
    private HashMap<String, OnDaemonThreadCrashCaughtListener> daemonCrashListeners
            = new HashMap<String, OnDaemonThreadCrashCaughtListener>();
    private Context appContext = null;
    /**
     * Restart ceiling compared against the persisted CH_START counter; it stays 0 until
     * withRestart sets it to at least 1.
     */
    private int maxRestarts = 0;
    /**
     * Null unless withRestart got an activity; both restartApp and the choice of toast text depend
     * on it.
     */
    private PendingIntent restartIntent = null;
    /**
     * Milliseconds the crashing thread sleeps after posting the toast; 0 means no toast and no
     * sleep.
     */
    private int toastDuration = 2000;
    /**
     * Delay in milliseconds between the crash and the alarm that relaunches the activity.
     */
    private int restartDelay = 2000;
    private String restartToast = "程序开个小差，正在重新启动";
    private String exitToast = "程序开个小差，正在退出";
    /**
     * Set once setToastStyle gets custom text, so that text is shown even when there is no restart
     * intent.
     */
    private boolean useCustomToast = false;
    /**
     * Keyed by the MD5 of each caught exception's message, so repeats of one trace only raise its
     * count; both users synchronize on the table itself.
     */
    private Hashtable<String, CrashRecord> crashRecords = new Hashtable<String, CrashRecord>();
    /**
     * Captured at construction, before init replaces it, so the handler chained to and restored is
     * the one present when this object was built.
     */
    private UncaughtExceptionHandler defaultHandler = null;
    /**
     * Static, so only one crash is handled across all instances. It is reset only when a daemon
     * crash is let through; otherwise later calls in this process skip everything, including the
     * chaining in finally.
     */
    private static volatile boolean handlingCrash = false;
    private boolean turnedOff = false;
    /**
     * When set, app crashes on daemon threads go to the daemon listeners and the process keeps
     * running.
     */
    private boolean continueOnDaemonCrash = false;
    /**
     * Cleared by disableEffect and turnOff; it gates only the toast, not the restart.
     */
    private boolean effectEnabled = true;
    /**
     * Skips both the toast and the restart; in the foreground the crash then falls through to the
     * chaining in finally.
     */
    private boolean restartDisabled = false;

    public Initializer(TbsEngine engine) {
        super(engine);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Report records in crash cache.<br>
     *
     * @return The number of cached records, 0 if nothing could be reported.
     */
    public int reportCrashRecords() {
        // The return value is the table size read before the loop, so entries skipped for an empty
        // key or a null record are still counted; it is 0 when the engine is null.
        int count = 0;
        if (crashRecords != null && engine != null) {
            synchronized (crashRecords) {
            Enumeration<String> keys = crashRecords.keys();
            count = crashRecords.size();
            if (keys != null) {
                while (keys.hasMoreElements()) {
                    String key = keys.nextElement();
                    if (!StringHelper.isEmpty(key)) {
                        CrashRecord crash = crashRecords.get(key);
                        if (crash != null) {
                            // Traces that mention the SDK's own package go out as event 6002 on
                            // page CrashHandler, all others as event 2 under a separate page name.
                            // Both carry the hash key, exception summary, repeat count, trace and
                            // history.
                            if (crash.getMessage() != null
                                    && (crash.getMessage().contains("com.taobao.statistic"))) {
                                engine.getExecProxy().commitEvent("CrashHandler", 6002, key, crash.getException(),
                                        crash.getCount(),
                                        ("StackTrace=====>" + crash.getMessage()),
                                        ("OperatorHistory=====>" + crash.getHistory()));
                            } else {
                                engine.getExecProxy().commitEvent("Page_UsertrackUninit", 2, key,
                                        crash.getException(), crash.getCount(),
                                        ("StackTrace=====>" + crash.getMessage()),
                                        ("OperatorHistory=====>" + crash.getHistory()));
                            }
                        }
                    }
                }
            }

            // onCaughException waits on this same lock, so a record it adds during the report
            // lands after the clear and is kept for the next report.
            crashRecords.clear();
            }
        }
        return count;
    }

    /**
     * Whether crash handler has been turned off.<br>
     *
     * @return if true , crash handler has been turned off, vice versa.
     */
    public boolean isTurnedOff() {
        return this.turnedOff;
    }

    /**
     * Turn off crash handler, which is same with disableEffect and restoreDefaultHandler.<br>
     */
    public void turnOff() {
        this.turnedOff = true;
        this.effectEnabled = false;
        // The previous handler comes back only if one existed at construction; otherwise this
        // instance stays installed.
        this.restoreDefaultHandler();
    }

    /**
     * Disable showing the toast when exiting by crash.<br>
     */
    public void disableEffect() {
        this.effectEnabled = false;
    }

    /**
     * Restore the previous default uncaught exception handler.<br>
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    /**
     * Specify the activity to start Up when crash.<br>
     *
     * @param mainActivityForRestart The activity to start Up when crash.
     * @param howLongAppRestart      App will restart after this many milliseconds.
     * @param howManyTimes           start activity when crash if the times the app restarted less than this value.
     */
    public void withRestart(Activity mainActivityForRestart, final int howLongAppRestart, int howManyTimes) {
        if (mainActivityForRestart != null) {
            // Relaunches a copy of the activity's own launching intent, through an immutable
            // PendingIntent.
            restartIntent = PendingIntent.getActivity(mainActivityForRestart.getBaseContext(), 0,
                    new Intent(mainActivityForRestart.getIntent()), PendingIntent.FLAG_IMMUTABLE);
        }

        // A count of 0 or less still allows one restart; for example withRestart(a, -5, 0) gives
        // maxRestarts 1 and leaves restartDelay at 2000.
        if (howManyTimes > 0) {
            maxRestarts = howManyTimes;
        } else {
            maxRestarts = 1;
        }

        if (howLongAppRestart >= 0) {
            this.restartDelay = howLongAppRestart;
        }
    }

    /**
     * Setting Toast style when exit by crash.<br>
     *
     * @param howLongToastShow How long the toast is shown, in milliseconds.
     * @param toastString      The content you want to show.
     */
    public void setToastStyle(int howLongToastShow, String toastString) {
        // A negative duration keeps the current value; 0 is accepted and turns the toast off.
        if (howLongToastShow >= 0) {
            this.toastDuration = howLongToastShow;
        }
        // Empty text leaves the built-in strings and the custom flag as they are.
        if (!StringHelper.isEmpty(toastString)) {
            this.restartToast = toastString;
            this.useCustomToast = true;
        }
    }

    /**
     * Set OnCrashCatchHandler which would invoked when crash.<br>
     *
     * @param onCrashCaughtListener The Callback.
     */
    public void setOnCrashCaughtListener(OnCrashCaughtListener onCrashCaughtListener) {
        crashListener = onCrashCaughtListener;
    }

    /**
     * Remove OnDeamonThreadCatchHandler which would invoked when special DaemonThread crash.<br>
     *
     * @param threadName DaemonThread name.
     */
    public void removeDaemonCrashCaughtListener(String threadName) {
        // Removing a name frees it for a new setOnDaemonCrashCaughtListener call, which ignores
        // names already present.
        if (!StringHelper.isEmpty(threadName) && daemonCrashListeners.containsKey(threadName)) {
            daemonCrashListeners.remove(threadName);
        }
    }

    /**
     * Set OnDeamonThreadCatchHandler which would invoked when special DaemonThread crash.<br>
     *
     * @param threadName       DaemonThread name.
     * @param daemonCrashCatch The Callback.
     */
    public void setOnDaemonCrashCaughtListener(String threadName, OnDaemonThreadCrashCaughtListener daemonCrashCatch) {
        // Empty names, null callbacks and names already registered are ignored, so the first
        // registration wins.
        if (!StringHelper.isEmpty(threadName) && daemonCrashCatch != null && !daemonCrashListeners.containsKey(threadName)) {
            daemonCrashListeners.put(threadName, daemonCrashCatch);
        }
    }

    /**
     * Set OnDeamonThreadCatchHandler which would invoked when special DaemonThread crash.<br>
     *
     * @param onDaemonThreadCrashCaughtListener The Callback.
     */
    public void setOnDaemonCrashCaughtListener(OnDaemonThreadCrashCaughtListener onDaemonThreadCrashCaughtListener) {
        this.daemonCrashListener = onDaemonThreadCrashCaughtListener;
    }

    /**
     * Daemon thread crashes go to the daemon listeners instead of the toast and restart handling.<br>
     */
    public void setContinueWhenDaemonThreadUncaughException() {
        continueOnDaemonCrash = true;
    }

    /**
     * Init crash handler params.<br>
     *
     * @param context Application context.
     */
    public void init(Context context) {
        // Crashes that happen before this call go to whatever handler was already set; the context
        // stored here is what the toast and the alarm need.
        this.appContext = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handlingCrash) {  //prevent re-entrance
            handlingCrash = true;
            // Set only on the daemon early returns; it tells finally to reset handlingCrash
            // instead of chaining or killing the process.
            boolean continueAfterCrash = false;

            try {
                if (engine != null && ex != null) {
                    // Null when the root throwable has no stack frames; SDK crashes have already
                    // been committed inside this call.
                    CrashResult result = buildCrashResult(ex);

                    if (result != null && result.isFromApp() && result.arg != null) {
                        // Stays null when no crash listener is set, so the default Arg is
                        // committed.
                        Arg newArg = null;
                        if (crashListener != null) {
                            newArg = crashListener.OnCrashCaught(thread, ex, result.arg);
                        }
                        // Events go to the page the session tracker reports as current, or to
                        // Page_CrashHandler when it reports none.
                        String lPageName = engine.getSessionTracker().getCurrentPageName();
                        if (StringHelper.isEmpty(lPageName)) {
                            lPageName = "Page_CrashHandler";
                        }
                        if (newArg != null) {
                            //Use new Arg from listener.
                            engine.getExecProxy().commitEvent(lPageName, 1, newArg.getArg1(), newArg.getArg2(), newArg.getArg3(), newArg.getArgs());
                        } else if (result.arg != null) {
                            //Use Default Arg.
                            engine.getExecProxy().commitEvent(lPageName, 1, result.arg.getArg1(), result.arg.getArg2(), result.arg.getArg3(), result.arg.getArgs());
                        }
                    }

                    // Only daemon-thread crashes can return early; non-daemon ones always continue
                    // to the exit or restart path. The finally block still runs after these
                    // returns but then skips the chaining.
                    if (thread != null) {
                        // A null result counts as not from the SDK, so such a crash goes through
                        // the app daemon checks below.
                        boolean happenInSdk = (result != null && !result.isFromApp());

                        if (thread.isDaemon()) {
                            if (happenInSdk) {
                                if (engine.getAppInfo().isDev()) {
                                    ex.printStackTrace();
                                    Logger.e(2, "Thread:Uncaugh Exception", "Usertrack has been captured, be sure to pay attention.");
                                    ex.printStackTrace();
                                }
                                // SDK crashes on daemon threads never end the process here,
                                // whether or not continueOnDaemonCrash is set.
                                if (sdkDaemonCrashListener != null) {
                                    sdkDaemonCrashListener.OnDaemonThreadCrashCaught(thread);
                                }
                                continueAfterCrash = true;
                                return;
                            }
                            // An app crash on a daemon thread stops here only with
                            // continueOnDaemonCrash set; otherwise it takes the exit path like any
                            // other thread.
                            if (continueOnDaemonCrash) {
                                if (engine.getAppInfo().isDebug()) {
                                    Logger.e(1, "Thread: Uncaugh Exception", "Usertrack has been captured, be sure to pay attention.");
                                    ex.printStackTrace();
                                }

                                boolean captured = false;
                                // The per-name listener takes precedence; the general daemon
                                // listener runs only when none matched this thread's name.
                                if (daemonCrashListeners.containsKey(thread.getName())) {
                                    OnDaemonThreadCrashCaughtListener l = daemonCrashListeners.get(thread.getName());
                                    if (l != null) {
                                        l.OnDaemonThreadCrashCaught(thread);
                                        captured = true;
                                    }
                                }
                                if (!captured && daemonCrashListener != null) {
                                    daemonCrashListener.OnDaemonThreadCrashCaught(thread);
                                }

                                continueAfterCrash = true;
                                return;
                            }
                        }
                    }

                    // Reached for non-daemon threads, a null thread, and app daemon crashes
                    // without continueOnDaemonCrash.
                    ex.printStackTrace();
                    PreferenceEditor ppc = engine.getFileStore().getPreferences();
                    // The old flag is read before the next line overwrites it, so the foreground
                    // or background choice reflects the state at crash time; TBS.uninit then runs
                    // before any toast or restart.
                    boolean background = engine.getSysConfig().isRunningBackground();
                    engine.getSysConfig().setRunningBackground(true);
                    TBS.uninit();
                    if (!background) {
                        //in fore ground, need to show toast
                        if (!restartDisabled && effectEnabled) {
                            // The toast is posted from another thread, and the sleep holds off the
                            // exit for toastDuration milliseconds while it shows.
                            showRestartToast();
                            if (toastDuration > 0) {
                                try {
                                    Thread.sleep(toastDuration);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!restartDisabled) {
                            // Every branch of restartApp calls System.exit, so in the foreground
                            // the finally chaining is reached only when restart is disabled or
                            // something above threw.
                            restartApp(ppc);
                        }
                    } else {
                        try {
                            // In the background there is no toast or restart: the handler waits
                            // 1.5 seconds and exits with status 0.
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        System.exit(0);
                    }
                }
            } catch (Throwable e) {
                // Any failure in the handling above is printed and swallowed, so the finally block
                // still decides what happens to the process.
                e.printStackTrace();
            } finally {
                // unless a daemon crash was let through, hand the crash on to the previous handler, or kill the process
                if (continueAfterCrash) {
                    handlingCrash = false;
                } else if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, ex);
                } else {
                    Process.killProcess(Process.myPid());
                    System.exit(10);
                }
            }
        }
    }

    private void showRestartToast() {
        // The text is chosen before the thread starts: the custom text if set, the restart text if
        // a restart intent exists, otherwise the exit text. The restart field holds the custom
        // text once setToastStyle supplied some.
        if (this.appContext != null && toastDuration > 0) {
            String tmp_toastString = null;
            if (this.useCustomToast) {
                tmp_toastString = this.restartToast;
            } else if (this.restartIntent != null) {
                tmp_toastString = this.restartToast;
            } else {
                tmp_toastString = this.exitToast;
            }
            final String toastContent = tmp_toastString;
            new Thread() {
                @Override
                public void run() {
                    // Toast needs a Looper on the thread that shows it, so this fresh thread
                    // prepares one and then loops, keeping itself alive while the crashing thread
                    // sleeps.
                    Looper.prepare();

                    if (appContext != null) {
                        try {
                            // The toast always uses LENGTH_LONG; toastDuration only controls
                            // whether it is shown and how long the crashing thread waits.
                            Toast.makeText(appContext, toastContent, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Carries the SDK-or-app decision out of buildCrashResult; arg is set only for app crashes.
     */
    static class CrashResult {
        private Arg arg = null;
        private boolean fromApp = false;

        public void setArg(Arg arg) {
            this.arg = arg;
        }

        public boolean isFromApp() {
            return fromApp;
        }

        public void setFromApp(boolean isApp) {
            this.fromApp = isApp;
        }
    }

    /**
     * Classifies a throwable by its printed stack trace and builds the event payload; it returns
     * null when the root throwable has no frames.
     */
    private CrashResult buildCrashResult(Throwable ex) {
        CrashResult result = null;

        if (ex != null) {
            // The summary and the frame check use the direct cause when there is one, but the
            // printed trace comes from ex itself and so also includes the cause section.
            Throwable te = ex.getCause();
            if (te == null) {
                te = ex;
            }
            if (te != null) {
                StackTraceElement[] stes = te.getStackTrace();
                if (stes.length > 0) {
                    StackTraceElement ste = stes[0];
                    if (ste != null) {
                        String sException = te.toString();
                        String sStackTrace = "";

                        StringWriter sw = null;
                        PrintWriter pw = null;
                        try {
                            sw = new StringWriter();
                            pw = new PrintWriter(sw);
                            ex.printStackTrace(pw);
                            sStackTrace = sw.toString();
                        } catch (Exception e2) {
                        } finally {
                            try {
                                pw.close();
                                sw.close();
                            } catch (Exception e2) {
                            }
                        }

                        // Newlines become ++ so the whole trace is a single line.
                        if (!StringHelper.isEmpty(sStackTrace)) {
                            sStackTrace = sStackTrace.replaceAll("\n", "++");
                        }

                        // From "java.lang.RuntimeException: Unable to start activity
                        // ComponentInfo{a/b.C}: java.lang.NullPointerException" the trimmed text
                        // after }: gives java.lang.NullPointerException. From
                        // "java.lang.IllegalStateException: bad" the cut at the first colon gives
                        // java.lang.IllegalStateException. With no colon, or one at index 0, the
                        // string stays whole.
                        int kPos = sException.indexOf("}:");
                        if (kPos > 0) {
                            sException = sException.substring(kPos + 2).trim();
                        } else {
                            kPos = sException.indexOf(":");
                            if (kPos > 0) {
                                sException = sException.substring(0, kPos);
                            }
                        }

                        final String KEY_STACKTRACE = "StackTrace=====>";
                        final String KEY_HISTORY = "OperatorHistory=====>";
                        // Traces over 2572 characters are cut to their first 2571, and the hash is
                        // taken after the cut, so two traces that differ only past that point
                        // share one code.
                        int maxStackTraceLength = 2572;
                        if (sStackTrace.length() > maxStackTraceLength) {
                            sStackTrace = sStackTrace.substring(0, maxStackTraceLength - 1);
                        }

                        String code = HashUtil.md5(sStackTrace);
                        String history = this.engine.getCommonParams().getOperatorHistory();
                        // Payload is the StackTrace=====> marker with the trace, then the
                        // OperatorHistory=====> marker with the history, with no separator between
                        // them.
                        String args = String.format(KEY_STACKTRACE + "%s" + KEY_HISTORY + "%s", sStackTrace, history);
                        // Either SDK package prefix anywhere in the trace, including a cause
                        // section, marks the crash as SDK-internal; it is committed here as event
                        // 6001 and no Arg is kept.
                        if (sStackTrace.contains("com.taobao.statistic") || sStackTrace.contains("org.usertrack")) {
                            // crash inside the sdk itself
                            this.engine.getExecProxy().commitEvent("Page_CrashHandler", 6001, code, sException, null, args);
                            result = new CrashResult();
                            result.setFromApp(false);
                        } else {
                            result = new CrashResult();
                            result.setFromApp(true);
                            result.setArg(new Arg(code, sException, null, args));
                        }
                    }
                }
            }
        }
        return result;
    }

    private void restartApp(PreferenceEditor prefs) {
        if (this.restartIntent != null && appContext != null && engine != null) {
            // Starting at the ceiling means that without preferences the check below fails and no
            // restart is scheduled.
            int startTimes = maxRestarts;
            if (prefs != null) {
                startTimes = prefs.getInt("CH_START");
            }

            // With maxRestarts 2 and a stored count of 0, the first crash schedules the alarm and
            // stores 1, and the second stores 2. The third finds 2 not below 2, deletes the key
            // and exits without relaunching, so the cycle then starts over.
            if (startTimes < maxRestarts) {
                AlarmManager mgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                // The alarm is set on the wall clock and fires after restartDelay milliseconds,
                // outliving the process that exits just below.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, this.restartIntent);
                if (prefs != null) {
                    prefs.putInt("CH_START", startTimes + 1);
                    // The count is committed before System.exit so the next process reads the
                    // raised value.
                    prefs.commit();
                }
                System.exit(1);
            } else {
                if (prefs != null) {
                    prefs.remove("CH_START");
                    prefs.commit();
                }
                System.exit(1);
            }

        } else {
            // Without a restart intent, a context or an engine, the process is killed outright.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }

    }

    /**
     * Disable restart after crash.<br>
     */
    public void disableRestart() {
        this.restartDisabled = true;
    }

    /**
     * Record a caught exception, reported later by reportCrashRecords.<br>
     *
     * @param ex The cause of crash.
     */
    public void onCaughException(Throwable ex) {
        if (ex != null) {
            Throwable te = ex.getCause();
            if (te == null) {
                te = ex;
            }

            if (te != null) {
                StackTraceElement[] stes = te.getStackTrace();

                if (stes != null && stes.length > 0) {
                    // Unlike buildCrashResult, the message is ex.toString() followed by the frames
                    // of te, the cause when there is one, each joined with ++.
                    String message = ex.toString();
                    for (StackTraceElement steE : stes) {
                        message += "++" + steE.toString();
                    }

                    StackTraceElement ste = stes[0];
                    if (ste != null) {
                        String sException = te.toString();

                        if (sException != null) {
                            int kPos = sException.indexOf("}:");
                            if (kPos > 0) {
                                sException = sException.substring(kPos + 2).trim();
                            } else {
                                kPos = sException.indexOf(":");
                                if (kPos > 0) {
                                    sException = sException.substring(0, kPos);
                                }
                            }
                        }
                        //limit message length
                        if (message.length() > 8500) {
                            message = message.substring(0, 8499);
                        }
                        String md5 = HashUtil.md5(message);
                        // History is read on every call but stored only with the first occurrence
                        // of a trace; repeats only raise the count.
                        String history = this.engine.getCommonParams().getOperatorHistory();
                        if (!StringHelper.isEmpty(md5)) {
                            // Check and insert run under the lock reportCrashRecords holds while
                            // reporting and clearing, so an increment cannot land on a record that
                            // is in the middle of being reported.
                            synchronized (crashRecords) {
                            if (crashRecords.containsKey(md5)) {
                                CrashRecord crash = crashRecords.get(md5);
                                if (crash != null) {
                                    crash.setCount(crash.getCount() + 1);
                                }
                            } else {
                                CrashRecord crash = new CrashRecord(sException, message, history);
                                crashRecords.put(md5, crash);
                            }
                            }
                        }
                    }
                }
            }
        }

    }
}

/*
 * Forwards trace lines to a static dataReceive(String) method found by reflection when the
 * singleton is built. If the lookup fails, the error is logged and sending does nothing. Otherwise
 * a dedicated thread with its own Looper receives posted messages and makes the reflective call,
 * so recordEvent and sendTrace only queue the work.
 */
package com.taobao.statistic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.statistic.core.Logger;
import com.taobao.statistic.util.TimeFormatter;

import java.lang.reflect.Method;

public class SecurityMatrixTrace {
    private Handler handler;
    /**
     * Tags the messages this class posts. It is declared above INSTANCE so it is set before the
     * constructor runs.
     */
    private static final int securityMatrixFlagHash = "securityMatrixFlag".hashCode();
    public static SecurityMatrixTrace INSTANCE = new SecurityMatrixTrace();

    public static SecurityMatrixTrace getInstance() {
        return INSTANCE;
    }

    private SecurityMatrixTrace(){
        initSecurityMatrix();
    }

    /**
     * Field initializers run before the constructor body, so this null is in place before
     * initSecurityMatrix() assigns the method.
     */
    private Method dataReceiveMethod = null;

    private void initSecurityMatrix() {

        Method x_method;
        try {
            do {
                Class<?> x_cls = Class.forName("com.ut.secbody.SecurityMatrix");
                if (null != x_cls) {
                    x_method = x_cls.getMethod("dataReceive", String.class);
                    if (null == x_method) {
                        break;
                    } else {
                        dataReceiveMethod = x_method;
                    }
                }
                break;
            } while (false);
        } catch (Throwable x_thr) {
            // A missing class or method ends up here and leaves dataReceiveMethod null.
            Logger.v(1, "initSecurityMatrix", x_thr.getMessage());
        }

        // traces are forwarded to SecurityMatrix on a dedicated looper thread
        if(dataReceiveMethod != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The Handler binds to the looper of the thread that creates it, so prepare()
                    // must come first; loop() then blocks this thread for good while it serves
                    // messages.
                    Looper.prepare();
                    handler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            if(msg.what == securityMatrixFlagHash){
                                sendToSecurityMatrix(msg.obj);
                            }
                        }
                    };
                    Looper.loop();
                }
            }).start();
        }

    }

    private void sendToSecurityMatrix(Object utdata) {
        do {
            try {
                if (dataReceiveMethod == null) {
                    break;
                }
                // The null receiver means dataReceive must be static; any exception from the call
                // is logged and dropped.
                dataReceiveMethod.invoke(null, utdata);
            } catch (Throwable x_thr) {
                Logger.v(1, "writeTraceToSecurityMatrix", x_thr.getMessage());
            }
            break;
        } while (false);
    }

    public void recordEvent(String pPage, int pEventId, String arg1, String arg2, String arg3, String... args) {
        try {
            // The leading '-' fields are placeholders. A null args becomes the text "null", and
            // passing no extra args gives an empty last field.
            String sStr = String.format("-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||-||%s||%s||%s||%s||%s||%s||%s||%s",
                    new TimeFormatter().currentTimeString(), System.currentTimeMillis(), pPage, pEventId, arg1, arg2, arg3,
                    args == null ? null : TextUtils.join(",", args));
            sendTrace(sStr);
        } catch (Exception e) {
        }
    }

    public void sendTrace(String pTrace) {
        if (pTrace != null) {
            try {
                if (dataReceiveMethod != null){
                    Message msg = new Message();
                    msg.what = securityMatrixFlagHash;
                    msg.obj = pTrace;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                Logger.v(1, "sendTraceToSecurityMatrix", e.getMessage());
            }
        }
    }
}

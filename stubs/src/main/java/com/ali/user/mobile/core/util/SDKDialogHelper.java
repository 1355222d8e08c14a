package com.ali.user.mobile.core.util;

import android.util.Log;
import android.widget.Toast;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.core.thread.MainThreadExecutor;

/**
 * Stand-in for the login SDK's remote-call error dialog, written from LoginBusiness: the error is
 * logged and its message shown as a toast on the main thread.
 */
public final class SDKDialogHelper {
    private static final SDKDialogHelper INSTANCE = new SDKDialogHelper();

    private SDKDialogHelper() {
    }

    public static SDKDialogHelper getInstance() {
        return INSTANCE;
    }

    public void rpcExceptionHandler(final Throwable e) {
        Log.w("SDKDialogHelper", "login service error", e);
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DataProviderFactory.getApplicationContext() != null) {
                    String msg = e.getMessage() == null ? "网络异常" : e.getMessage();
                    Toast.makeText(DataProviderFactory.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

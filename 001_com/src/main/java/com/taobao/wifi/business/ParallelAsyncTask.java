/*
 * Lets subclasses start an AsyncTask concurrently on the shared thread pool where the platform
 * supports it.
 */
package com.taobao.wifi.business;

import android.os.AsyncTask;
import android.os.Build;

public abstract class ParallelAsyncTask<T, V, Q> extends AsyncTask<T, V, Q> {

    public void executeParallel(T... params) {
        // A task that is running or finished is silently ignored instead of making AsyncTask
        // throw.
        if (Status.PENDING == this.getStatus()) {
            if (Build.VERSION.SDK_INT >= 11) {
                this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                this.execute(params);
            }
        }
    }
}

package com.taobao.wifi.business.appcenter.network;

import java.util.concurrent.Future;

/**
 * An asynchronous request in flight; cancelling it stops its callback.
 */
public class NetworkCall {

    private final Future<?> future;

    NetworkCall(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }
}

/*
 * Returned for callback-mode AccsTask requests: it supports only cancellation, which finishes the
 * task with code -5, while isDone and both get methods throw because results arrive through the
 * listener.
 */
package anetwork.channel.accs;

import anetwork.channel.Response;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AccsTaskFuture implements Future {

    private boolean isCanceled;

    private AccsTask accsTask;

    public AccsTaskFuture(AccsTask task) {
        this.accsTask = task;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always reports success and finishes the task at once, whatever mayInterruptIfRunning is
        // and whether the task had already finished.
        this.accsTask.onFinish(-5);
        this.isCanceled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.isCanceled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Response get() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Response get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }
}

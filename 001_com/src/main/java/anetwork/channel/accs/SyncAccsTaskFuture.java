/*
 * Collects one AccsTask response in sync mode and hands it to a caller blocked in get(timeout,
 * unit). AccsTask writes the headers, body bytes and final code into it from its callbacks and
 * then calls onFinish, which stores the statistics and opens the single-count latch.
 */
package anetwork.channel.accs;

import anetwork.channel.Response;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.entity.Result;
import anetwork.channel.statist.StatisticData;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncAccsTaskFuture implements Future {

    private boolean isCanceled;

    private boolean isDone;

    private AccsTask accsTask;

    private StatisticData statisticData;

    /**
     * Body bytes in arrival order; for gzip responses it receives the whole unzipped body in a
     * single write.
     */
    private ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);

    private CountDownLatch countDownLatch = new CountDownLatch(1);

    private Result result = new Result();

    public SyncAccsTaskFuture(AccsTask task) {
        this.accsTask = task;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The waiting caller is released through accsTask.onFinish, which calls back into onFinish
        // here and counts down the latch.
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
        return this.isDone;
    }

    @Override
    public Response get() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Response get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The result of await is not checked: if the timeout passes first, get returns whatever
        // code, headers and body have arrived so far instead of throwing.
        countDownLatch.await(timeout, unit);

        NetworkResponse rlt = new NetworkResponse(result.httpCode, bos.toByteArray(), result.header);
        rlt.setStatisticData(statisticData);
        return rlt;
    }

    public void setHttpCode(int httpCode) {
        this.result.httpCode = httpCode;
    }

    public void setHeader(Map<String, List<String>> header) {
        this.result.header = header;
    }

    public void writeData(byte[] buf, int count) {
        this.bos.write(buf, 0, count);
    }

    public void onFinish(StatisticData statisticData) {
        this.statisticData = statisticData;
        this.isDone = true;
        this.countDownLatch.countDown();
    }
}

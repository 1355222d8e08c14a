/*
 * Runs one network request over a Session obtained from b_2, executing it on the ACCS thread pool
 * rather than the calling thread. The result goes either to listener callbacks through repeater
 * or, when the listener wants none, into a SyncAccsTaskFuture that buffers headers, body and the
 * final code. async() picks the future, submits doRequest() and arms a delayed timeout.
 * doRequest() obtains the session, and sendRequest() registers a RequestCb whose callbacks fill
 * the shared fields. The AtomicBoolean isFinish is the flag that the callbacks and the timeout
 * check before they finish the task.
 */
package anetwork.channel.accs;

import android.os.Handler;

import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.SessionRequest;
import anet.channel.b_2;

import anetwork.channel.Response;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableObject;
import anetwork.channel.aidl.adapter.ParcelableFutureResponse;
import anetwork.channel.anet.ErrorFutureResponse;
import anetwork.channel.anet.ResponseHelper;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;
import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.http.ThreadPoolExecutorFactory;
import anetwork.channel.task.DelayTaskMgr;
import anetwork.channel.util.ByteArray;
import anetwork.channel.util.URLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.common.util.TBSdkLog.LogEnable;

import org.apache.http.Header;

/**
 * ACCS task
 */
public class AccsTask extends Task {

    private final static String TAG = "ANet.AccsTask";

    /**
     * body encoding method
     */
    private boolean bGZip = false;

    /**
     * Collects the compressed body chunks when the response declares gzip encoding; it is created
     * in onResponseCode and unzipped as a whole on the final chunk.
     */
    private ByteArrayOutputStream gizpStream = null;

    /**
     * Trace sink from statistcs, created on the first data chunk and concluded on the final chunk.
     */
    private ByteArrayOutputStream traceStream = null;

    /**
     * index of Session data chunk
     */
    private int dataChunkIndex = 0;

    /**
     * content-Length header value
     */
    private int contentLength = 0;

    /**
     * has received response size
     */
    private int dataReceived = 0;

    /**
     * Code reported on a normal finish: the response code from onResponseCode, or the negative
     * code set by tryGetSession when no session could be obtained.
     */
    private int statusCode = 0;

    /**
     * Handle of the pool job running doRequest(); the timeout job cancels it with interruption.
     */
    private Future<?> taskFuture;

    /**
     * An ErrorFutureResponse when offline, else a SyncAccsTaskFuture when isSync is set or an
     * AccsTaskFuture otherwise; the code casts it to SyncAccsTaskFuture wherever isSync is set, so
     * the two must stay in step.
     */
    private Future<Response> futureResponse = null;

    private AtomicBoolean isFinish = new AtomicBoolean(false);

    private boolean isSync = false;

    /**
     * Delayed job armed by commitTimeoutTask and withdrawn in onFinish.
     */
    private anetwork.channel.task.Task timeoutTask;

    private final String seqNum;

    public AccsTask(RequestConfig config, ParcelableObject context, Handler handler, ParcelableNetworkListener listener) {
        super(config, context, handler, listener);
        // The derived sequence number is shared with statistics and the repeater so their log
        // lines carry the same tag.
        seqNum = appendSeqNo(config.getSeqNo(), "AccsTask");
        this.statistcs.setSeqNo(seqNum);
        this.repeater.setSeqNo(seqNum);

        // If querying the listener throws, isSync stays false and results go through the listener
        // callbacks.
        try {
            // no listener callbacks wanted: the result is delivered through the sync future
            if (listener == null || (listener.getListenerState() & 0x1f) == 0) {
                this.isSync = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * async request
     *
     * @return future
     */
    public ParcelableFuture async() {
        String url = config.getOrigUrl().toString();
        if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[async] accs request. Url=" + url);
        }

        // Offline requests are never submitted: the returned future already carries code -3, and
        // no timeout is armed.
        if (!NetworkStatusHelper.isNetworkAvailable()) {
            futureResponse = new ErrorFutureResponse(-3, repeater, statistcs);
        } else {
            // Background APIs, detected from the URL path, get the lower pool priority.
            this.setPriority(URLUtils.isBackgroundApi(config.getOrigUrl().getPath()) ? TaskPriority.background : TaskPriority.normal);
            if (isSync) {
                futureResponse = new SyncAccsTaskFuture(AccsTask.this);
            } else {
                futureResponse = new AccsTaskFuture(AccsTask.this);
            }

            // The request runs on the ACCS pool, so async() returns the future at once.
            taskFuture = ThreadPoolExecutorFactory.getAccsThreadPoolExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    doRequest();
                }
            });

            // Armed after submission; if the request has not finished when it fires, it cancels
            // the pool job and finishes with -16.
            commitTimeoutTask();
        }

        return new ParcelableFutureResponse(futureResponse);
    }


    private void doRequest() {

        if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, seqNum, "[doRequest]" + NetworkStatusHelper.getNetworkDetail());
        }

        statistcs.onStarted();

        // A null session means tryGetSession already recorded the failure and set statusCode, so
        // the task finishes with that negative code unless the timeout finished it first.
        Session session = tryGetSession();
        if (session == null) {
            if (!isFinish.getAndSet(true)) {
                onFinish(statusCode);
            }
        } else {
            Session.Method method;
            // Any method other than GET, compared case-insensitively, is sent as POST.
            if (config.getMethod().equalsIgnoreCase("GET")) {
                method = Session.Method.GET;
            } else {
                method = Session.Method.POST;
            }
            Map<String, String> headerMap = new HashMap<String, String>();

            // Headers with the same name collapse to the last value, since the map keeps one entry
            // per name.
            for (Header header : config.getHeaders()) {
                headerMap.put(header.getName(), header.getValue());
            }
            if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
                TBSdkLog.i(TAG, seqNum, "[connect] request heads: " + headerMap.toString());
            }

            sendRequest(session, method, headerMap);
            TBSdkLog.i(TAG, seqNum, "[connect] send request. ");
        }
    }

    /**
     * Waits up to the configured connect timeout for a Session for the URL and maps each failure
     * to statusCode: -1 no network, -16 timeout, -14 connect failure or no available strategy, -17
     * anything else; every failure returns null.
     */
    private Session tryGetSession() {
        try {
            long startTime = System.nanoTime();
            Session session = b_2.getInstance().getThrowsException(
                    config.getOrigUrl().toString(), config.getConnectTimeout());
            if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
                // Elapsed nanoseconds divided by 1000000 gives whole milliseconds, e.g. 2500000 ns
                // logs 2.
                TBSdkLog.d(TAG, seqNum, "[connect] get session cost: " + (System.nanoTime() - startTime) / 1000000);
            }

            statistcs.onConnected();
            return session;
        } catch (SessionRequest.NoNetworkException e) {
            statusCode = -1;
            statistcs.onException("NO_NET");
            TBSdkLog.e(TAG, seqNum, "[connect]NO network");
        } catch (TimeoutException e) {
            statistcs.onException("ACCS TimeoutException");
            statusCode = -16;
            TBSdkLog.e(TAG, seqNum, "[connect]ACCS TimeoutException" + NetworkStatusHelper.getNetworkDetail(), e);
        } catch (ConnectException e) {
            statistcs.onException("ACCS Connect Exception");
            statusCode = -14;
            TBSdkLog.e(TAG, seqNum, "[connect]ACCS connectException" + NetworkStatusHelper.getNetworkDetail(), e);
        } catch (SessionRequest.NoAvailStrategyException e) {
            statistcs.onException("no available strategy");
            statusCode = -14;
            TBSdkLog.e(TAG, seqNum, "[connect]no available strategy", e);
        } catch (Exception e) {
            statistcs.onException(e.getMessage());
            statusCode = -17;
            TBSdkLog.e(TAG, seqNum, "[connect]error happened", e);
        }
        return null;
    }

    private void sendRequest(Session session, Session.Method method, final Map<String, String> map) {
        if (session != null) {
            // The body is traced from a clone, while the request itself sends getRequestBody().
            if (statistcs.isNeedTrace()) {
                statistcs.onTraceRequest(config.getHost(), config.getOrigUrl(), config.getHeaders(), config.getClonedRequestBody());
            }
            // The callbacks below coordinate with the timeout job only through isFinish and the
            // shared fields.
            session.request(config.getOrigUrl(), method, map, config.getRequestBody(), new RequestCb() {
                @Override
                public void onResponseCode(int code, Map<String, List<String>> map) {
                    if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
                        StringBuilder sb = new StringBuilder("[onResponseCode]");
                        sb.append("responseCode:").append(code);
                        sb.append(", header:").append(map.toString());
                        TBSdkLog.i(TAG, seqNum, sb.toString());
                    }

                    // Headers that arrive after the task has finished, for example by timeout or
                    // cancel, are ignored.
                    if (!isFinish.get()) {
                        ResponseHelper.storeCookies(config.getOrigUrl().toString(), map, seqNum);

                        AccsTask.this.statusCode = code;

                        // Sync mode keeps the headers for the NetworkResponse built in get; async
                        // mode forwards them to the listener.
                        if (isSync) {
                            ((SyncAccsTaskFuture) futureResponse).setHeader(map);
                        } else {
                            repeater.onResponseCode(code, map);
                        }

                        // With gzip encoding the body is buffered whole instead of streamed,
                        // because it can be unzipped only after the last chunk.
                        if (ResponseHelper.parseContentEncoding(map)) {
                            bGZip = true;
                            gizpStream = new ByteArrayOutputStream(1024);
                        }
                        // This length is passed to the listener with every data chunk as the
                        // expected total.
                        contentLength = ResponseHelper.parseBodyLength(map);
                        statistcs.onResponseCode(code, map);

                        statistcs.onTraceResponse(code, map);
                    }
                }

                @Override
                public void onDataReceive(byte[] data, long numBytes, boolean finished) {

                    if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
                        TBSdkLog.d(TAG, seqNum, "[onDataReceive] fin=" + finished + ", data:" + new String(data, 0, (int) numBytes));
                    }

                    // Non-final chunks are dropped once the task has finished; a final chunk
                    // always passes this check and must then claim the finish flag, so a final
                    // chunk arriving after a timeout is discarded.
                    if (finished || !isFinish.get()) {
                        // the last chunk is handled only once
                        if (finished && isFinish.getAndSet(true)) {
                            return;
                        }

                        try {
                            // The first chunk marks first-byte time and opens the trace stream.
                            if (dataChunkIndex == 0) {
                                statistcs.onDataFirstReceived();
                                traceStream = statistcs.createResponseTraceStream();
                            }

                            // numBytes is narrowed to int, and only that many leading bytes of
                            // data are used.
                            int read = (int) numBytes;

                            dataChunkIndex++;
                            dataReceived += read;

                            // Compressed chunks are only collected here; the receiver gets nothing
                            // until the final chunk.
                            if (bGZip) {
                                gizpStream.write(data, 0, read);
                            } else {
                                if (isSync) {
                                    ((SyncAccsTaskFuture) futureResponse).writeData(data, read);
                                } else {
                                    repeater.onDataReceiveSize(dataChunkIndex, contentLength, new ByteArray(data, read));
                                }
                            }
                            statistcs.traceResponseData(traceStream, data, read);

                            if (finished) {
                                if (TBSdkLog.isLogEnable(LogEnable.InfoEnable)) {
                                    TBSdkLog.i(TAG, seqNum, "[onDataReceive] all data receive. length=" + dataReceived);
                                }
                                if (bGZip) {
                                    // The buffered body is unzipped and delivered as one piece; in
                                    // async mode the index passed is the total chunk count, e.g. 3
                                    // after three compressed chunks.
                                    byte[] dataTotal = ResponseHelper.unGZip(gizpStream.toByteArray());
                                    if (isSync) {
                                        ((SyncAccsTaskFuture) futureResponse).writeData(dataTotal, dataTotal.length);
                                    } else {
                                        repeater.onDataReceiveSize(dataChunkIndex, contentLength, new ByteArray(dataTotal));
                                    }
                                    try {gizpStream.close();} catch (IOException e2) {}
                                }
                                statistcs.onDataFinished(dataReceived);
                                statistcs.concludeTraceResponse(traceStream);
                                // statusCode here is the code stored by onResponseCode.
                                AccsTask.this.onFinish(statusCode);
                            }
                        } catch (Exception e) {
                            // Any failure while handling data, such as a failed unzip, finishes
                            // the task with -15.
                            TBSdkLog.w(TAG, seqNum, "[onDataReceive] error.", e);
                            statistcs.onException("receive data error");
                            AccsTask.this.onFinish(-15);
                        }
                    }
                }

                @Override
                public void onException(int code, String msg) {
                    if (TBSdkLog.isLogEnable(LogEnable.WarnEnable)) {
                        TBSdkLog.w(TAG, seqNum, "[onException] errorId:" + code + " detail:" + msg);
                    }

                    // Only the first finishing path reports; a transport error after a timeout or
                    // a completed body is just logged.
                    if (!isFinish.getAndSet(true)) {
                        statistcs.onException(String.format("errorId: %d detail: %s", code, msg));
                        AccsTask.this.onFinish(-15);
                    }
                }
            });
        }
    }

    /**
     * Schedules a one-shot job on DelayTaskMgr with a delay of 20000; it finishes the task with
     * -16 only if nothing else has claimed isFinish first.
     */
    private void commitTimeoutTask() {
        this.timeoutTask = new anetwork.channel.task.Task(new Runnable() {
            @Override
            public void run() {
                if (!isFinish.getAndSet(true)) {
                    TBSdkLog.i(TAG, seqNum, "[commitTimeoutTask]time out");
                    if (taskFuture != null) {
                        // Keeps doRequest() from starting, or interrupts it if it is still
                        // running.
                        taskFuture.cancel(true);
                    }
                    onFinish(-16);
                }
            }
        });

        DelayTaskMgr.sendTaskDelayed(timeoutTask, 20000);
    }

    /**
     * Marks the task finished, withdraws the timeout, records statistics and delivers the finish
     * event either to the sync future, releasing a blocked get, or to the listener through
     * repeater. It does not check isFinish itself, so callers that need a single delivery claim
     * the flag first.
     */
    void onFinish(int code) {
        // Set here as well because cancel() and the data error path call in without claiming the
        // flag.
        this.isFinish.set(true);

        // Withdrawing the pending timeout keeps a task that has already finished from being
        // finished again with -16.
        DelayTaskMgr.removeTask(timeoutTask);

        DefaultFinishEvent finishEvent = new DefaultFinishEvent(code, statistcs.getStatisticData());
        statistcs.onFinish(finishEvent, false);
        // The code is stored before the future's onFinish so that a get released by the latch sees
        // it.
        if (isSync) {
            ((SyncAccsTaskFuture) futureResponse).setHttpCode(code);
            ((SyncAccsTaskFuture) futureResponse).onFinish(statistcs.getStatisticData());
        } else {
            repeater.onFinish(finishEvent);
        }

        if (TBSdkLog.isLogEnable(LogEnable.DebugEnable)) {
            TBSdkLog.d(TAG, seqNum, "[onFinish] statusCode: " + code);
        }
    }

}

/*
 * Serves network requests arriving through the RemoteNetwork binder interface, turning each
 * ParcelableRequest into an HttpTask built on an HTTP/1.1 RequestConfig. syncSend runs the task on
 * the calling thread and returns its response. asyncSend queues the task on one of two pools
 * chosen by the request host and wraps the resulting Future for the caller. The constructor
 * initialises NetworkSdkSetting with the given context.
 */
package anetwork.channel.http;

import android.content.Context;
import android.os.RemoteException;

import anetwork.channel.Response;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.aidl.adapter.ParcelableFutureResponse;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.entity.Task;
import anetwork.channel.util.URLUtils;

import java.net.URL;
import java.security.InvalidParameterException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import mtopsdk.common.util.TBSdkLog;

public class HttpNetworkDelegate extends RemoteNetwork.Stub {

    private static final String TAG = "ANet.HttpNetworkDelegate";

    public HttpNetworkDelegate(Context context) {
        NetworkSdkSetting.init(context);
    }

    @Override
    public NetworkResponse syncSend(ParcelableRequest request) throws InvalidParameterException, RemoteException {

        HttpTask task = buildTask(request, null);
        NetworkResponse response = task.sync();
        return response;
    }

    /**
     * A synchronous task gets a null listener, so progress is reported only for asynchronous
     * sends.
     */
    private HttpTask buildTask(ParcelableRequest request, ParcelableNetworkListener listener) {
        RequestConfig config = new RequestConfig(request, RequestConfig.PROTOCOL_HTTP_1_1);
        HttpTask task = new HttpTask(config, null, null, listener);
        return task;
    }

    @Override
    public ParcelableFuture asyncSend(ParcelableRequest request, ParcelableNetworkListener listener) {

        URL url = request.getURL();
        HttpTask task = buildTask(request, listener);
        ThreadPoolExecutor executor;
        boolean isMtopHost = URLUtils.isMtopHost(url.getHost());
        // Requests to hosts accepted by URLUtils.isMtopHost go to the priority pool, with
        // background priority when the path is accepted by isBackgroundApi. All other requests go
        // to the extra pool and keep the task's default priority.
        if (isMtopHost) {
            task.setPriority(URLUtils.isBackgroundApi(url.getPath()) ? Task.TaskPriority.background : Task.TaskPriority.normal);
            executor = ThreadPoolExecutorFactory.getPriorityThreadPoolExecutor();
        } else {
            executor = ThreadPoolExecutorFactory.getExtraThreadPoolExecutor();
        }

        Future<Response> future = null;
        try {
            future = executor.submit(task);
            // Only tasks on the priority pool receive their Future. If submit throws, the error is
            // logged and the returned wrapper holds a null Future.
            task.onEnterQueue(isMtopHost ? future : null);
        } catch (Exception e) {
            TBSdkLog.w(TAG, "submit task error:", e);
        }
        ParcelableFuture parcelableFuture = new ParcelableFutureResponse(future);
        return parcelableFuture;
    }

}

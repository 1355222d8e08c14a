/*
 * Runs a remote call only under a valid login session, logging in first when needed and retrying
 * after login. invoke moves the work off the main thread, then innerInvoke either builds signed
 * request parameters and passes a response processor to the invoker, or starts a login when the
 * session is invalid. login registers a broadcast receiver and then starts the login flow; on
 * success the receiver runs innerInvoke again, and on cancel or failure it reports the error. The
 * instance fields tryLoginTimes and processor are shared by these paths, so one instance tracks
 * one call and its retry.
 */
package com.taobao.login4android.requestProxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.JSON;
import com.taobao.login4android.Login;
import com.taobao.wifi.app.login.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.login4android.thread.LoginThreadHelper;

import java.util.Arrays;
import java.util.HashMap;

import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.security.ISign;

public class LoginRequestProxy{
	
	private static final String TAG = "LoginRequestProxy";
	/**
	 * Set to 1 once a login outcome arrives; while it is 0, a session error code in a response
	 * starts a login, and afterwards such codes go straight to the error callback.
	 */
	private int tryLoginTimes = 0;
	/**
	 * Replaced on each innerInvoke that finds a valid session, so getResponseProcessor returns the
	 * latest one, or null before the first.
	 */
	private IRemoteResponseProcessor processor;
	
	private LoginRequestProxy(){
	    
	}
	
	public static LoginRequestProxy newInstance(){
		return new LoginRequestProxy();
	}
	
	public void invoke(
			final IRemoteInvoker invoker, 
			final IRemoteErrorCallback remoteCallback,
			final long timeStamp,
			final boolean showUI,
			final Bundle extraData){
		// Captured before any thread switch, so time spent waiting for the background task or a
		// login is added to timeStamp in innerInvoke.
		final long startTime = System.currentTimeMillis();
		// On the main thread the work, which may include a login, runs in an AsyncTask; on any
		// other thread it runs synchronously on the caller's thread.
		if(LoginThreadHelper.isMainThread()){
            Log.i(TAG, "call from main thread. Start new AsyncTask");
		    new AsyncTask<Void, Void, Void>() {
		        @Override
		        protected Void doInBackground(Void... params) {
		            innerInvoke(invoker, remoteCallback, timeStamp, startTime, showUI, extraData);
		            return null;
		        }
		    }.execute();
		} else {
		    Log.i(TAG, "call from subthread. retain current thread");
		    innerInvoke(invoker, remoteCallback, timeStamp, startTime, showUI, extraData);
		}
	}
	
	private void innerInvoke(final IRemoteInvoker invoker,
	        final IRemoteErrorCallback remoteCallback, final long timeStamp,
	        final long startTime, final boolean showUI, final Bundle extraData) {
        // With a null invoker or callback nothing runs and no error is reported.
        if (invoker != null && remoteCallback != null) {
            if (Login.checkSessionValid()) {
                long currentStamp = System.currentTimeMillis();
                // Example: timeStamp 1000, startTime 5000 and now 5300 give 1000 + 300 = 1300.
                long seconds = timeStamp + (currentStamp - startTime);
                String requestParams = getRemoteRequestParams(seconds);
                processor = new IRemoteResponseProcessor(){
                    @Override
                    public void processResponse(Object currentCode, Object[] sessionErrorCodes, IRemoteErrorCallback callback,
                            Object... params) {
                        // A login is started only on the first response whose code is in
                        // sessionErrorCodes; the check uses equals, so the codes must match
                        // currentCode's type.
                        if (tryLoginTimes == 0 && Arrays.asList(sessionErrorCodes).contains(currentCode)){
                            // The response params are passed on so a failed or cancelled login
                            // reports them through onError.
                            login(invoker, remoteCallback, timeStamp, startTime, showUI, extraData, params);
                        }else{
                            remoteCallback.onError(params);
                        }
                    }
                };
                invoker.invoke(requestParams, processor, remoteCallback);
            } else {
                // No params are passed here, so a failed login gives onError an empty array.
                login(invoker, remoteCallback, timeStamp, startTime, showUI, extraData);
            }
        }
	}

    public IRemoteResponseProcessor getResponseProcessor(){
		return processor;
	}

    private void login(final IRemoteInvoker invoker,
            final IRemoteErrorCallback remoteCallback, final long timeStamp,
            final long startTime, final boolean showUI, final Bundle extraData, final Object... params) {
        // The receiver is registered before Login.login runs so the result broadcast is not
        // missed.
        LoginBroadcastHelper.registerLoginReceiver(
                DataProviderFactory.getApplicationContext(),
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent != null) {
                            String action = intent.getAction();
                            Log.v(TAG,
                                    "Process="
                                            + LoginThreadHelper
                                                    .getCurProcessName(context)
                                            + ", onReceive| action : "
                                            + action);
                            final LoginAction loginAction = LoginAction
                                    .valueOf(action);
                            if (loginAction != null) {
                                switch (loginAction) {
                                case NOTIFY_LOGIN_SUCCESS:
                                    // Retries the whole call with a fresh elapsed time; the
                                    // counter set after it marks the login as attempted, so a
                                    // session error handled afterwards goes to onError.
                                    innerInvoke(invoker, remoteCallback, timeStamp,
                                            startTime, showUI, extraData);
                                    tryLoginTimes = 1;
                                    // Unregistering here means each receiver handles only one
                                    // login outcome.
                                    LoginBroadcastHelper
                                            .unregisterLoginReceiver(
                                                    DataProviderFactory
                                                            .getApplicationContext(),
                                                    this);
                                    break;
                                // Cancel and failure both end the call with the error callback and
                                // no retry.
                                case NOTIFY_LOGIN_CANCEL:
                                case NOTIFY_LOGIN_FAILED:
                                    remoteCallback.onError(params);
                                    tryLoginTimes = 1;
                                    LoginBroadcastHelper
                                            .unregisterLoginReceiver(
                                                    DataProviderFactory
                                                            .getApplicationContext(),
                                                    this);
                                    break;
                                default:
                                    break;
                                }
                            }
                        }
                    }

                });
        // Starts the login flow; its outcome arrives as one of the broadcasts handled above.
        Login.login(showUI, extraData);
    }
	
    /**
     * Builds the signed parameters for the user query as a JSON object string.
     */
    private String getRemoteRequestParams(long timeStamp){
		SessionManager session = SessionManager.getInstance(DataProviderFactory.getApplicationContext());
		ISign sign = SDKConfig.getInstance().getGlobalSign();
        HashMap<String, String> signMap = new HashMap<String, String>();
        signMap.put("ecode", session.getEcode());
        // The data value is built by string concatenation, so the nick is inserted without
        // escaping.
        signMap.put("data", "{nick=" + session.getNick() + "}");
        signMap.put("t", String.valueOf(timeStamp));
        signMap.put("api", "mtop.user.getUserSimple");
        signMap.put("v", "1.0");
        signMap.put("sid", session.getSid());
        signMap.put("ttid", DataProviderFactory.getDataProvider().getTTID());
        signMap.put("deviceId",DataProviderFactory.getDataProvider().getDeviceId());
        signMap.put("appKey", DataProviderFactory.getDataProvider().getAppkey());
        // Every entry, including ecode, goes into the signature computed with the app key.
        String signStr = sign.getMtopSignApi4(signMap,
                DataProviderFactory.getDataProvider().getAppkey());
        // ecode is dropped after signing, so it affects the sign value but is not in the returned
        // JSON.
        signMap.remove("ecode");
        signMap.put("sign", signStr);
        String json = JSON.toJSONString(signMap);
		return json;
	}
}

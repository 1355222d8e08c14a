/*
 * Base for HTTP handlers: keeps running executors keyed by id so cancel(requestId) can reach them,
 * plus a lazily created header map. Subclasses register executors through addToQueue, which makes
 * this handler their end listener, so onExecuteEnd drops them on completion.
 */
package com.zentezo.platform.android.http;

import com.zentezo.platform.android.log.Logger;
import com.zentezo.platform.http.IAspHttp;
import com.zentezo.platform.log.ILogger;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractHttpHandler implements OnExecuteEndListener, IAspHttp {
	protected final String PREFIX_HTTPS = "https";
	protected ILogger log = Logger.getInstance();
	protected int requestId = 0;
	protected Map<Integer, HttpExecutor> executors = new HashMap<Integer, HttpExecutor>();
	protected Map<String, String> mHeaders;

	@Override
	public void cancel(int requestId) {
		HttpExecutor executor = executors.get(requestId);
		if(executor != null){
			executor.cancel();
		}
	}
	
	@Override
	public boolean setHeader(String name, String value) {
		if(null == mHeaders) {
			mHeaders = new HashMap<String, String>();
		}
		mHeaders.put(name, value);
		return true;
	}
	
	@Override
	public void removeHeader(String name) {
		if (null != mHeaders){
			mHeaders.remove(name);
		}
	}
	
	protected void addToQueue(HttpExecutor executor) {
		// Clears the flag so a reused executor is not treated as cancelled.
		executor.isCancel = false;
		executor.setOnExecuteEndListener(this);
		// An executor with an existing id replaces the earlier entry.
		executors.put(executor.getId(), executor);
	}
	
	@Override
	public void onExecuteEnd(int id) {
		executors.remove(id);
	}
	
}

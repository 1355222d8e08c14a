/*
 * Abstract base for access-point connectors: each subclass gets an Android context and a stored
 * ApConnector record, and implements execute with its own varargs contract. The default success
 * and failure handlers wrap an HTTP response in a Result.
 */
package com.taobao.wifi.wificonnect.connect.connector;

import android.content.Context;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils;

public abstract class BaseApConnector {
	public BaseApConnector(Context context, ApConnector connector){
		this.context = context;
		this.apConnector = connector;
	}
	public abstract Result execute(Object...objects);
	protected Context context;
	protected ApConnector apConnector;
	
	public Result<HttpUtils.HttpResponse> handleSuccess(HttpUtils.HttpResponse httpResponse) {
		return Result.success(httpResponse);
	}

	/**
	 * Failure uses the response's string form as the error message under NETWORK_ERROR.
	 */
	public Result<HttpUtils.HttpResponse> handleFailure(HttpUtils.HttpResponse httpResponse) {
		return Result.error(ERROR.NETWORK_ERROR, httpResponse.toString());
	}
	
	private boolean connected = false;
	public final void setConnected(boolean connected) {
		this.connected = connected;
	}
}

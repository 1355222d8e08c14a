/*
 * Generic outcome holder carrying a success flag, an optional Error (a code plus a message, such
 * as an ERROR constant), a free-text detail and a typed payload. The static factories fill all
 * four through instance, and toString serializes the object with Gson.
 */
package com.taobao.wifi.wificonnect.common;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;

public class Result <T>{

	
	public static final String TAG = Result.class.getName();
	
	/**
	 * Starts true, but instance always overwrites it, so a factory-built result carries the flag
	 * that was passed in.
	 */
	private boolean success = true;
	private Error error; 
	private String errDetailMsg; 
	private T data;
	
	public static <T> Result<T> instance(boolean success, Error error,String errDetailMsg, T data) {
		Result<T> result = new Result<T>();
		result.setSuccess(success);
		result.setError(error);
		result.setErrDetailMsg(errDetailMsg);
		result.setData(data);
		return result;
	}

	public static <T> Result<T> success(T data) {
		return instance(true, null, null ,data);
	}

	public static Result success() {
		return instance(true, null, null, null);
	}

	public static Result error(Error error, String errDetailMsg) {
		return instance(false, error,errDetailMsg, null);
	}

	public static Result error(Error error) {
		return error(error,null );
	}

	public static Result error() {
		return instance(false, null, null, null);
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Delegates to the Error, so both this and getErrCode return null when no Error was set, as
	 * for success() or the no-argument error().
	 */
	public String getErrMsg() {
		return error != null ? error.getErrMsg() : null;
	}
	

	public String getErrCode() {
		return error != null ? error.getErrCode() : null;
	}
	

	public String getErrDetailMsg() {
		return errDetailMsg;
	}
	
	public void setErrDetailMsg(String errDetailMsg) {
		this.errDetailMsg = errDetailMsg;
	}
	
	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	
	
	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	/**
	 * Gson reflects over the fields, including data; any Throwable it raises is logged and turned
	 * into an empty string.
	 */
	@Override
	public String toString() {
		try {
			Gson gson = new Gson();
			return gson.toJson(this);
		} catch (Throwable t) {
			TaoWifiSdkLog.e(TAG, "toString", t);
		}
		return "";
	}
	
	
	
	
	public static interface Error{
		public String getErrCode();

		public String getErrMsg();
	}
	
}

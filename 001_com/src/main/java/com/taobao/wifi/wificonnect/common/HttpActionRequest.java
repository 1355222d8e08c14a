/*
 * Describes one HTTP call as mutable state (URL, query parameters, headers, cookie, method,
 * timeout) that callers fill through setters and addParam before calling send. send builds the
 * final URL with buildUrl and hands it to HttpUtils as a POST or a GET. It then wraps the response
 * in a Result whose error is NETWORK_ERROR or DEFAULT_ERROR.
 */
package com.taobao.wifi.wificonnect.common;

import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.utils.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpActionRequest {
	public static final String TAG = HttpActionRequest.class.getName();
	private String url = "";
	private Map<String, String> headers = new HashMap<String, String>();
	private Map<String, String> params = new HashMap<String, String>();
	private String method;
	private Integer timeout;
	/**
	 * When true, send treats any status other than 200 as NETWORK_ERROR; when false, any response
	 * that HttpUtils reports as successful is accepted.
	 */
	private boolean checkStatus = true;
	private String cookie;

	public final void addParam(String key, String value) {
		params.put(key, value);
	}

	public final String buildUrl() {
		StringBuffer urlBuff = new StringBuffer(url);

		StringBuffer paramStr = new StringBuffer();
		int index = url.indexOf("?");

		if (-1 != index) {// 提取url中的参数
			 urlBuff = new StringBuffer(url.substring(0, index));
			 paramStr.append(url.substring(index + 1));
			 
		}
		if (!params.isEmpty()) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				String key = param.getKey();
				if (TextUtils.isEmpty(key)) {
					continue;
				}
				String value = param.getValue();
				if (!TextUtils.isEmpty(value)) {
					try {
						value = URLEncoder.encode(value, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						TaoWifiSdkLog.e(TAG, "URLEncoder", e);
					}
				}
				if (paramStr.length() != 0) {
					paramStr.append("&");
				}
				paramStr.append(key).append("=").append(value);
			}
		}
		
		urlBuff.append("?").append(paramStr);
		return urlBuff.toString();
	}

	/**
	 * An empty url short-circuits to DEFAULT_ERROR without sending a request. Otherwise, method
	 * "post" in any letter case selects POST, and every other value, including null, selects GET.
	 */
	public final Result<HttpUtils.HttpResponse> send() {
		Result<HttpUtils.HttpResponse> result;
		if (TextUtils.isEmpty(url)) {
			result = Result.error(ERROR.DEFAULT_ERROR,"actionUrl 错误, actionUrl:"+url);
		} else {
			String finalUrl = buildUrl();

			HttpUtils.HttpResponse response;
			if ("post".equalsIgnoreCase(method)) {
				response = HttpUtils.post(finalUrl, timeout, headers, cookie, checkStatus);
			} else {
				response = HttpUtils.get(finalUrl, timeout, headers, cookie, checkStatus);
			}

			if (!response.isSuccess()) {
				result = Result.error(ERROR.NETWORK_ERROR ,response.toString());
			} else if (!checkStatus) {
				result = Result.success(response);
			} else if (HttpURLConnection.HTTP_OK != response.getResponseCode()) {
				result = Result.error(ERROR.NETWORK_ERROR, response.toString());
			} else {
				result = Result.success(response);
			}
		}
		return result;
	}


	public final Map<String, String> getHeaders() {
		return headers;
	}

	public final void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	public final String getCookie() {
		return cookie;
	}

	public final void setCookie(String cookie) {
		this.cookie = cookie;
	}

	
	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setMethod(String method) {
		this.method = method;
	}

	public final Map<String, String> getParams() {
		return params;
	}


	public final void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
	
}

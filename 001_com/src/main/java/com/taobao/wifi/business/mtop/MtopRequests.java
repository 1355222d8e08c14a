/*
 * Wraps blocking MTOP SDK calls. Every request overload ends up in the eleven-argument request,
 * which builds an MtopBuilder through createMtopBuilder, runs syncRequest on the calling thread
 * and turns the outcome into an MtopResult. Options the caller leaves out fall back to defaults
 * inside createMtopBuilder. getEncyptPwd is a separate helper that encrypts a password with a
 * public key through PasswordEncoder.
 */
package com.taobao.wifi.business.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.MtopConvert;

public class MtopRequests {

	static final String TAG = MtopRequests.class.getSimpleName();

	/**
	 * Builds the request from the Mtop instance bound to context and applies only the options the
	 * caller actually set. For example, a null method and a null retryTime give GET with 3
	 * retries, and timeouts of 0 or below leave the builder's own timeouts untouched.
	 */
	public static MtopBuilder createMtopBuilder(Context context, IMTOPDataObject request, MethodEnum method, Integer retryTime, boolean autoRedirect, int connectionTimeoutMilliSecond,
			int socketTimeoutMilliSecond, String ttid, String fullBaseUrl) {
		MtopBuilder mtopBuilder = Mtop.instance(context).build(request, ttid);
		// A null or empty URL leaves the base URL as the builder created it.
		if (!TextUtils.isEmpty(fullBaseUrl)) {
			mtopBuilder.fullBaseUrl(fullBaseUrl);
		}
		if (method == null) {
			mtopBuilder.reqMethod(MethodEnum.GET);
		} else {
			mtopBuilder.reqMethod(method);
		}

		if (retryTime == null) {
			mtopBuilder.retryTime(3);
		} else {
			mtopBuilder.retryTime(retryTime);
		}
		// Redirect is touched only when it is being turned off, so passing true keeps the
		// builder's starting value. The shorter request overloads pass false, so they always
		// switch it off.
		if (!autoRedirect) {
			mtopBuilder.mtopProp.setAutoRedirect(autoRedirect);
		}
		if (connectionTimeoutMilliSecond > 0) {
			mtopBuilder.setConnectionTimeoutMilliSecond(connectionTimeoutMilliSecond);
		}
		if (socketTimeoutMilliSecond > 0) {
			mtopBuilder.setSocketTimeoutMilliSecond(socketTimeoutMilliSecond);
		}
		return mtopBuilder;
	}

	/**
	 * 用公钥加密密码，密码或公钥为空时返回空串
	 * 
	 * @param orginalpwd
	 * @param pubKey
	 * @return
	 */
	public static String getEncyptPwd(String orginalpwd, String pubKey) {
		// Starts as the empty string, so a blank password or a blank key yields "" rather than
		// null.
		String pwd = "";
		if ((!StringUtils.isBlank(orginalpwd)) && (!StringUtils.isBlank(pubKey))) {
			pwd = PasswordEncoder.encode(orginalpwd, pubKey);
		}
		return pwd;
	}

	/**
	 * 同步请求
	 * 
	 * @param context
	 * @param request
	 * @param outDoClass
	 * @param dataClass
	 * @param fullBaseUrl
	 * @return
	 */
	public static <T> MtopResult<T> request(Context context, IMTOPDataObject request, Class outDoClass, Class<T> dataClass, String fullBaseUrl) {
		// Defaults to GET and a null retry count, which createMtopBuilder turns into 3 retries.
		return request(context, request, outDoClass, dataClass, MethodEnum.GET, null, fullBaseUrl);
	}

	/**
	 * 同步请求，指定失败重试次数
	 * 
	 * @param context
	 * @param request
	 * @param outDoClass
	 * @param dataClass
	 * @param retryTime
	 * @param fullBaseUrl
	 * @return
	 */
	public static <T> MtopResult<T> request(Context context, IMTOPDataObject request, Class outDoClass, Class<T> dataClass, Integer retryTime, String fullBaseUrl) {
		return request(context, request, outDoClass, dataClass, MethodEnum.GET, retryTime, fullBaseUrl);
	}

	/**
	 * 同步请求，指定请求方式
	 * 
	 * @param context
	 * @param request
	 * @param outDoClass
	 * @param dataClass
	 * @param method
	 * @param fullBaseUrl
	 * @return
	 */
	public static <T> MtopResult<T> request(Context context, IMTOPDataObject request, Class outDoClass, Class<T> dataClass, MethodEnum method, String fullBaseUrl) {
		return request(context, request, outDoClass, dataClass, method, null, fullBaseUrl);
	}

	/**
	 * 同步请求，指定请求方式，重试次数
	 * 
	 * @param context
	 * @param request
	 * @param outDoClass
	 * @param dataClass
	 * @param method
	 * @param retryTime
	 * @param fullBaseUrl
	 * @return
	 */
	public static <T> MtopResult<T> request(Context context, IMTOPDataObject request, Class outDoClass, Class<T> dataClass, MethodEnum method, Integer retryTime, String fullBaseUrl) {
		// Fills in the remaining options: auto-redirect false, both timeouts 0 (so they stay
		// unset), and a null ttid.
		return request(context, request, outDoClass, dataClass, method, retryTime, false, 0, 0, null, fullBaseUrl);
	}

	/**
	 * 同步请求，指定请求方式，重试次数，其他参数
	 * 
	 * @param context
	 * @param request
	 * @param outDoClass
	 * @param dataClass
	 * @param method
	 * @param retryTime
	 * @param autoRedirect
	 * @param connectionTimeoutMilliSecond
	 * @param socketTimeoutMilliSecond
	 * @param ttid
	 * @param fullBaseUrl
	 * @return
	 */
	public static <T> MtopResult<T> request(Context context, IMTOPDataObject request, Class outDoClass, Class<T> dataClass, MethodEnum method, Integer retryTime, boolean autoRedirect,
			int connectionTimeoutMilliSecond, int socketTimeoutMilliSecond, String ttid, String fullBaseUrl) {

		MtopResult mtopResult;
		// A null request never reaches the network and is reported with MtopResult's generic code
		// "999".
		if (request == null) {
			mtopResult = MtopResult.errorResult("参数错误");
		} else {

			MtopBuilder mtopBuilder = createMtopBuilder(context, request, method, retryTime, autoRedirect, connectionTimeoutMilliSecond, socketTimeoutMilliSecond, ttid, fullBaseUrl);
			// Blocks the calling thread until the SDK returns a response or null.
			MtopResponse response = mtopBuilder.syncRequest();
			
			if (response == null) {
				mtopResult = MtopResult.errorResult("MTOP请求错误，请重新再试");
			} else {
				if (response.isApiSuccess()) {
					// An API success whose body does not convert to outDoClass still counts as a
					// success, just with null data.
					BaseOutDo outputDO = MtopConvert.mtopResponseToOutputDO(response, outDoClass);
					if (outputDO != null) {
						// The cast is unchecked under erasure, so data of a different type than T
						// fails only where the caller reads it as T.
						T data = (T) outputDO.getData();
						mtopResult = MtopResult.successResult(response, data);
					} else {
						mtopResult = MtopResult.successResult(response, null);
					}
				} else { // 失败
					// API failures keep the raw response, so isSessionInvalid and isNetError can
					// inspect it later. The HTTP code and the server's ret code and message are
					// kept alongside it.
					mtopResult = MtopResult.errorResult(response, response.getResponseCode(), response.getRetCode(), response.getRetMsg());
				}
			}
		}
		return mtopResult;
	}

}

/*
 * Gives every Mtop API class one way to send a request and recover from an expired session. Each
 * request overload sends through MtopRequests with the stored Context, then asks tryAutoLogin
 * whether to repeat; if an automatic login has just succeeded, the same overload is called again
 * with the same arguments. The retry counter is static, so all instances and threads share it, and
 * while it stays at 1 a repeat whose session is still invalid does not log in again.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopRequests;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.service.LoginService;

import java.util.concurrent.atomic.AtomicInteger;

import mtopsdk.mtop.domain.EntranceEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;

public class BaseMtopApi {
	/*
	 * 自动登陆重试次数
	 */
	private static AtomicInteger loginRetryCount = new AtomicInteger(0);
	/*
	 * 上下文
	 */
	private Context context;

	public BaseMtopApi(Context context) {
		super();
		this.context = context;
	}

	/**
	 * tryAutoLogin uses this to build the LoginService, so the login runs with the same context as
	 * the requests.
	 */
	public Context getmContext() {
		return context;
	}

	/**
	 * 判断是否需要自动登陆
	 * 
	 * @param result
	 * @return
	 */
	private boolean tryAutoLogin(MtopResult result) {
		// Trace: the first failure with an invalid session finds the counter at 0, sets it to 1
		// and logs in; on success it returns true and leaves the counter at 1. If the repeated
		// request fails the same way, the counter is 1, so no login happens and the code falls
		// through to reset it to 0 and return false.
		if (!result.isSuccess()) {
			if (result.isSessionInvalid()) {
				synchronized (loginRetryCount) {
					if (loginRetryCount.intValue() == 0) {
						loginRetryCount.addAndGet(1);
						MtopResult tmpResult = new LoginService(getmContext()).autoLogin();
						if (tmpResult.isSuccess()) {
							return true;
						}
					}
				}
			}
		}
		// This line is reached on success, on any other failure, on a failed login and on a second
		// invalid session. The reset runs outside the lock, so a concurrent caller can set the
		// counter to 0 while another thread is between its login and its repeat.
		loginRetryCount.set(0);
		return false;
	}
	
	public <T> MtopResult<T> request(IMTOPDataObject inDo,
			Class outDoClass,
			Class<T> dataClass) {
		MtopResult result = MtopRequests.request(context,inDo,outDoClass,dataClass, MethodEnum.GET,null);
		if(tryAutoLogin(result)){
			result = request(inDo,outDoClass,dataClass);
		}
		return result;
	}

	/**
	 * 发送MtopRequest
	 * @param <T>
	 *            数据类
	 * @param inDo
	 *            请求类
	 * @param outDoClass
	 *            响应整体
	 * @param dataClass
	 *            响应数据
	 * @return 请求结果
	 */
	public <T> MtopResult<T> request(IMTOPDataObject inDo,
			Class outDoClass,
			Class<T> dataClass,
			MethodEnum methodEnum,
			Integer retryTime) {
		// retryTime is handed to MtopRequests as given, so it may be null.
		MtopResult result = MtopRequests.request(context,inDo,outDoClass,dataClass, methodEnum,retryTime,null);
		if(tryAutoLogin(result)){
			result = request(inDo,outDoClass,dataClass, methodEnum,retryTime);
		}
		return result;
	}
	/**
	 * 发送MtopRequest
	 * @param <T>
	 *            数据类
	 * @param inDo
	 *            请求类
	 * @param outDoClass
	 *            响应整体
	 * @param dataClass
	 *            响应数据
	 * @return 请求结果
	 */
	public <T> MtopResult<T> request(IMTOPDataObject inDo,
			Class outDoClass,
			Class<T> dataClass,
			MethodEnum methodEnum) {
		MtopResult result = MtopRequests.request(context,inDo,outDoClass,dataClass, methodEnum,null);
		if(tryAutoLogin(result)){
			result = request(inDo,outDoClass,dataClass, methodEnum);
		}
		return result;
	}
	
	/**
	 * 发送MtopRequest
	 * @param <T>
	 *            数据类
	 * @param inDo
	 *            请求类
	 * @param outDoClass
	 *            响应整体
	 * @param dataClass
	 *            响应数据
	 * @param ent
	 *            接口枚举
	 * @return 请求结果
	 */
	public <T> MtopResult<T> request(IMTOPDataObject inDo,
			Class outDoClass,
			Class<T> dataClass,
			EntranceEnum ent) {
		MtopResult result = MtopRequests.request(context,inDo,outDoClass,dataClass, MethodEnum.GET,null);
		if(tryAutoLogin(result)){
			result = request(inDo,outDoClass,dataClass,ent);
		}
		return result;
	}
}

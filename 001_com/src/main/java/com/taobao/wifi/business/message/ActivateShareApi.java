/*
 * Wraps the activation and share calls of the Mtop service for one Context. Each method builds its
 * request object, sets the code where the call takes one, and passes it to the inherited GET
 * request with the response and data classes, so the result comes back typed by the data class.
 * Through that request, a failed call with an invalid session can trigger an automatic login and a
 * repeat of the same request. The two activation methods log failures with their elapsed time,
 * while the three share methods return the result without logging.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedResponse;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateNeedResponseData;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateResponse;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiActivateResponseData;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCheckRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCheckResponse;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCheckResponseData;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCommitRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCommitResponse;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareCommitResponseData;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetRequest;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponse;
import com.taobao.wifi.business.mtop.activate.MtopAlicomTaowifiShareGetResponseData;
import com.taobao.wifi.utils.applog.AppLogUtils;

public class ActivateShareApi extends BaseMtopApi {

	/**
	 * The context is kept by BaseMtopApi and is used both to send requests and to run the
	 * automatic login.
	 */
	public ActivateShareApi(Context context) {
		super(context);
	}

	/**
	 * 获取及判断是否激活<br/>
	 * 描述：获取当前用户激活信息
	 */
	public MtopResult<MtopAlicomTaowifiActivateNeedResponseData> activityNeed() {
		// The start time is taken before the request, so the logged duration covers the whole
		// call, including any automatic login and repeated request inside request().
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiActivateNeedRequest request = new MtopAlicomTaowifiActivateNeedRequest();
		MtopResult<MtopAlicomTaowifiActivateNeedResponseData> result = request(request,
				MtopAlicomTaowifiActivateNeedResponse.class, MtopAlicomTaowifiActivateNeedResponseData.class);
		// Only failures are written to the app log, with the result text and the milliseconds
		// since startTime; a successful result is returned without logging.
		if (!result.isSuccess()) {
			AppLogUtils.appendLog("调用服务端activate.need接口 失败，返回：" + result.toString(),
					System.currentTimeMillis() - startTime);
		}
		return result;
	}

	/**
	 * 激活接口<br/>
	 * 描述：通过 code 进行激活
	 */
	public MtopResult<MtopAlicomTaowifiActivateResponseData> activity(String code) {
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiActivateRequest request = new MtopAlicomTaowifiActivateRequest();
		// The code is the only input and is sent unchanged; no null or empty check is made here.
		request.setCode(code);
		MtopResult<MtopAlicomTaowifiActivateResponseData> result = request(request,
				MtopAlicomTaowifiActivateResponse.class, MtopAlicomTaowifiActivateResponseData.class);
		if (!result.isSuccess()) {
			AppLogUtils.appendLog("调用服务端activity接口 失败，返回：" + result.toString(),
					System.currentTimeMillis() - startTime);
		}
		return result;
	}

	/**
	 * 分享检测
	 */
	public MtopResult<MtopAlicomTaowifiShareCheckResponseData> shareCheck() {
		// Unlike the activation calls, the share calls record no start time and write nothing to
		// the app log, so the caller sees a failure only through the returned result.
		MtopAlicomTaowifiShareCheckRequest request = new MtopAlicomTaowifiShareCheckRequest();
		MtopResult<MtopAlicomTaowifiShareCheckResponseData> result = request(request,
				MtopAlicomTaowifiShareCheckResponse.class, MtopAlicomTaowifiShareCheckResponseData.class);
		return result;
	}

	/**
	 * commit分享
	 */
	public MtopResult<MtopAlicomTaowifiShareCommitResponseData> shareCommit(String code) {
		MtopAlicomTaowifiShareCommitRequest request = new MtopAlicomTaowifiShareCommitRequest();
		// The code is copied into the commit request as given, and the server's answer, success or
		// failure, is returned unchanged.
		request.setCode(code);
		MtopResult<MtopAlicomTaowifiShareCommitResponseData> result = request(request,
				MtopAlicomTaowifiShareCommitResponse.class, MtopAlicomTaowifiShareCommitResponseData.class);
		return result;
	}

	/**
	 * 获取分享码<br/>
	 * 描述：获取分享码
	 */
	public MtopResult<MtopAlicomTaowifiShareGetResponseData> getShareCode() {
		MtopAlicomTaowifiShareGetRequest request = new MtopAlicomTaowifiShareGetRequest();
		MtopResult<MtopAlicomTaowifiShareGetResponseData> result = request(request,
				MtopAlicomTaowifiShareGetResponse.class, MtopAlicomTaowifiShareGetResponseData.class);
		return result;
	}	
}

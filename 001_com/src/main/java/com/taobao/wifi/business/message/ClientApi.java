/*
 * Groups the client-level Mtop calls: heartbeat, log upload, device online records and their
 * clearing, client version lookup, address range lookup and the SSID list. Each method fills a
 * request object and sends it through the inherited request overloads, which can log in again and
 * repeat the call when the session is invalid, then returns the typed MtopResult. Ping and log
 * upload are sent as POST; the rest use the default GET overload. Every method except getApSsids
 * writes failed results to the app log with the time spent since the method started.
 */
package com.taobao.wifi.business.message;

import android.content.Context;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiAddressRangeRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiAddressRangeResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiAddressRangeResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientLogRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientLogResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientLogResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientPingRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientPingResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientPingResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientVersionRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientVersionResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonClientVersionResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiCommonSsidsResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineCleanResponseData;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordRequest;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponse;
import com.taobao.wifi.business.mtop.login.MtopAlicomTaowifiEquipOnlineRecordResponseData;
import com.taobao.wifi.app.Constants;
import com.taobao.wifi.utils.applog.AppLogUtils;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 客户端公共调用<br/>
 * 描述：客户端公共调用服务<br/>
 */
public class ClientApi extends BaseMtopApi{

	public ClientApi(Context context) {
		super(context);
	}

	/**
	 * 心跳<br/>
	 * 描述：心跳<br/>
	 */
	public MtopResult<MtopAlicomTaowifiCommonClientPingResponseData> ping() {
		// The start time is taken before sending, so the logged duration includes any automatic
		// login and repeated request.
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiCommonClientPingRequest request = new MtopAlicomTaowifiCommonClientPingRequest();
		// This uses the overload that takes a method and a retry count: the heartbeat goes out as
		// POST with a retry count of 0, which is passed straight to MtopRequests.
		MtopResult<MtopAlicomTaowifiCommonClientPingResponseData> result = request(request,
				MtopAlicomTaowifiCommonClientPingResponse.class, MtopAlicomTaowifiCommonClientPingResponseData.class,
				MethodEnum.POST,0);
		if (!result.isSuccess()) {
			AppLogUtils.appendLog("调用服务端client.ping接口 失败，返回：" + result.toString(),
					System.currentTimeMillis() - startTime);
		}
		return result;
	}


	
	/**
	 * 日志上报<br/>
	 * 描述：上报日志<br/>
	 */
	public MtopResult<MtopAlicomTaowifiCommonClientLogResponseData> uploadLog(String equipId, String text) {
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiCommonClientLogRequest request = new MtopAlicomTaowifiCommonClientLogRequest();
		request.setEquipId(equipId);
		// The device id and text are copied into the request as given and sent as POST through the
		// overload that takes no retry count.
		request.setText(text);
		MtopResult<MtopAlicomTaowifiCommonClientLogResponseData> result = request(request,
				MtopAlicomTaowifiCommonClientLogResponse.class, MtopAlicomTaowifiCommonClientLogResponseData.class, MethodEnum.POST);
		if (!result.isSuccess()) {
			AppLogUtils.appendLog("调用服务端client.log接口 失败，返回：" + result.toString(),
					System.currentTimeMillis() - startTime);
		}
		return result;
	}

	
	/**
	 * 获取 设备上线 接口<br/>
	 * 描述：获取设备上线信息
	 */
	public MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> getOnlineRecordResult(int limit, int offset) {
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiEquipOnlineRecordRequest request = new MtopAlicomTaowifiEquipOnlineRecordRequest();
		// Limit and offset are passed to the server unchanged; no range check is made here, so
		// zero or negative values reach the request as given.
		request.setLimit(limit);
		request.setOffset(offset);
		MtopResult<MtopAlicomTaowifiEquipOnlineRecordResponseData> result = request(request,
				MtopAlicomTaowifiEquipOnlineRecordResponse.class, MtopAlicomTaowifiEquipOnlineRecordResponseData.class);
		// Because of the null test, a null result is returned to the caller without logging
		// instead of failing here.
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端OnlineRecord接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}

	/**
	 * 清除 设备上下线 接口<br>
	 * 描述：清除设备上下线信息
	 */
	public MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> cleanOnlineRecordResult() {
		long startTime = System.currentTimeMillis();
		// The clean request carries no parameters and uses the same GET overload as the record
		// query.
		MtopAlicomTaowifiEquipOnlineCleanRequest request = new MtopAlicomTaowifiEquipOnlineCleanRequest();
		MtopResult<MtopAlicomTaowifiEquipOnlineCleanResponseData> result = request(request,
				MtopAlicomTaowifiEquipOnlineCleanResponse.class, MtopAlicomTaowifiEquipOnlineCleanResponseData.class);
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端CleanOnline接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}	

	/**
	 * 获取 客户端版本号接口<br/>
	 * 描述：获取客户端版本号
	 */
	public MtopResult<MtopAlicomTaowifiCommonClientVersionResponseData> getClientVersionResult() {
		long startTime = System.currentTimeMillis();
		MtopAlicomTaowifiCommonClientVersionRequest request = new MtopAlicomTaowifiCommonClientVersionRequest();
		// The ttid comes from the application's string resources through the static application
		// context, not from the context held by this object.
		request.setTtid(WifiAssistApplication.mContext.getString(R.string.ttid));
		// The numeric version code is turned into text by string concatenation; for example, a
		// version code of 42 is sent as the text 42.
		request.setClientCode(Constants.getVersionCode() + "");
		MtopResult<MtopAlicomTaowifiCommonClientVersionResponseData> result = request(request,
				MtopAlicomTaowifiCommonClientVersionResponse.class, MtopAlicomTaowifiCommonClientVersionResponseData.class);
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端ClientVersion接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}

	/**
	 * 获取 IP 信息<br/>
	 * 描述：获取IP 信息
	 */
	public MtopResult<MtopAlicomTaowifiAddressRangeResponseData> getAddressRangeResult() {
		long startTime = System.currentTimeMillis();
		// The address range request is sent with no fields set.
		MtopAlicomTaowifiAddressRangeRequest request = new MtopAlicomTaowifiAddressRangeRequest();
		MtopResult<MtopAlicomTaowifiAddressRangeResponseData> result = request(request,
				MtopAlicomTaowifiAddressRangeResponse.class, MtopAlicomTaowifiAddressRangeResponseData.class);
		if (result != null && !result.isSuccess()) {
			// 请求失败写日志
			AppLogUtils.appendLog("调用服务端address.range接口 失败，返回：" + result.toString(), System.currentTimeMillis()
					- startTime);
		}
		return result;
	}

	/**
	 * 获取AP 信息<br/>
	 * 描述：获取AP 信息
	 */
	public MtopResult<MtopAlicomTaowifiCommonSsidsResponseData> getApSsids() {
		// Like the share calls, this one records no time and writes no failure log; the result is
		// returned as request() produced it.
		MtopAlicomTaowifiCommonSsidsRequest request = new MtopAlicomTaowifiCommonSsidsRequest();
		MtopResult<MtopAlicomTaowifiCommonSsidsResponseData> result = request(request,
				MtopAlicomTaowifiCommonSsidsResponse.class, MtopAlicomTaowifiCommonSsidsResponseData.class);
		return result;
	}	
}

/*
 * Makes the app's four server-side message calls: list by type, delete, fetch detail and count
 * unread. Each method fills in a request object and sends it as a POST through the inherited
 * request helper, passing the response and data classes. It always returns the resulting
 * MtopResult to the caller, who must check isSuccess. Only a failed call leaves a trace: an app
 * log line holding the result's text and the milliseconds elapsed since the method began. The
 * class keeps no state of its own beyond what the base class holds.
 */
package com.taobao.wifi.business.message;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryUnReadMessageCountRequest;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponse;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData;
import com.taobao.wifi.utils.applog.AppLogUtils;

import mtopsdk.mtop.domain.MethodEnum;

public class MessageService extends BaseMtopApi {

	public MessageService(Context context) {
		super(context);
	}

	/**
	 * 查询消息列表
	 * 
	 * isOld 和 fromId 仅在 fromId 非空时传递
	 */
	public MtopResult<MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData> queryMessageListByMessageTypeId(
			String messageTypeId, int pageSize,String isOld,String fromId) {
		// This start time is read only to compute the elapsed milliseconds that go into the
		// failure log.
		long start =System.currentTimeMillis();
		MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest request = new MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest();
		request.setMessageTypeId(messageTypeId);
		request.setPageSize(pageSize);
		// A null or empty fromId also suppresses isOld, so a call like ("t", 20, "1", "") sends
		// only the type id and page size.
		if(!TextUtils.isEmpty(fromId)){
			request.setIsOld(isOld);
			request.setFromId(fromId);
		}
		MtopResult<MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData> response = request(
				request,
				MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponse.class,
				MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData.class,
				MethodEnum.POST);
		// Successful calls are not logged; the failure log includes the result's toString, so its
		// content depends on MtopResult.
		if (!response.isSuccess())
			AppLogUtils.appendLog("调用服务端WmcUseService.queryMessageListByMessageTypeId接口 失败，返回：" + response.toString(),(System.currentTimeMillis()-start));
		return response;
	}

	/**
	 * 删除消息
	 */
	public MtopResult<MtopWmcUseQueryMessageServiceDeleteMessageResponseData> deleteMessage(
			String messageTypeId, String ids) {
		long start =System.currentTimeMillis();
		MtopWmcUseQueryMessageServiceDeleteMessageRequest request = new MtopWmcUseQueryMessageServiceDeleteMessageRequest();
		request.setMessageTypeId(messageTypeId);
		// The ids string is forwarded as given, with no splitting or checking here.
		request.setIds(ids);

		MtopResult<MtopWmcUseQueryMessageServiceDeleteMessageResponseData> response = request(
				request,
				MtopWmcUseQueryMessageServiceDeleteMessageResponse.class,
				MtopWmcUseQueryMessageServiceDeleteMessageResponseData.class,
				MethodEnum.POST);

		if (!response.isSuccess())
			AppLogUtils.appendLog("调用服务端WmcUseService.deleteMessage 失败，返回：" + response.toString(),(System.currentTimeMillis()-start));
		return response;
	}

	/**
	 * 获取消息详情
	 * 
	 * @param nick 用户昵称
	 * @param messageId 消息Id
	 */
	public MtopResult<MtopAlicomTaowifiMessageGetDetailResponseData> getMessageDetail(
			String nick,String messageId) {
		long start =System.currentTimeMillis();
		MtopAlicomTaowifiMessageGetDetailRequest request = new MtopAlicomTaowifiMessageGetDetailRequest();
		// The message id travels in the request's code field, not in a field named after the id.
		request.setCode(messageId);
		request.setNick(nick);

		MtopResult<MtopAlicomTaowifiMessageGetDetailResponseData> response = request(
				request,
				MtopAlicomTaowifiMessageGetDetailResponse.class,
				MtopAlicomTaowifiMessageGetDetailResponseData.class,
				MethodEnum.POST);
		if (!response.isSuccess())
			AppLogUtils.appendLog("调用服务端WmcUseService.getMessageDetail 失败，返回："
					+ response.toString(),(System.currentTimeMillis()-start));
		return response;
	}

	/**
	 * 查询某类消息下未读消息个数
	 */
	public MtopResult<MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData> queryUnReadMessageCount(
			String messageTypeId) {
		long start =System.currentTimeMillis();
		MtopWmcUseQueryMessageServiceQueryUnReadMessageCountRequest request = new MtopWmcUseQueryMessageServiceQueryUnReadMessageCountRequest();
		request.setMessageTypeId(messageTypeId);
		MtopResult<MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData> response = request(
				request,
				MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponse.class,
				MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData.class,
				MethodEnum.POST);

		// The elapsed time is computed at log time, so it includes the full round trip of the
		// request.
		if (!response.isSuccess())
			AppLogUtils
			.appendLog("调用服务端WmcUseService.queryUnReadMessageCount 失败，返回："
					+ response.toString(),(System.currentTimeMillis()-start));
		return response;
	}
}

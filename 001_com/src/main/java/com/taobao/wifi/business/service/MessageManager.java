/*
 * Business-layer entry for messages: each of the four methods forwards its arguments to one
 * MessageService and returns that service's MtopResult. The typed response data comes back under
 * the raw MtopResult type, so callers cast the data themselves.
 */
package com.taobao.wifi.business.service;

import android.content.Context;

import com.taobao.wifi.business.message.MessageService;
import com.taobao.wifi.business.mtop.MtopResult;
import com.taobao.wifi.business.mtop.wmcuse.MtopAlicomTaowifiMessageGetDetailResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceDeleteMessageResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData;

/**
 * 消息业务
 */
public class MessageManager extends BaseBusinessService {
	private MessageService messageClient;
	
	/**
	 * The service is built once here from the same Context, so every call on this manager shares
	 * it.
	 */
	public MessageManager(Context context) {
		super(context);
		messageClient = new MessageService(context);
	}
	
	/**
	 * 根据类型获取消息列表
	 */
	public MtopResult queryMessageListByMessageTypeId(String messageTypeId, int pageSize,
			String isOld, String fromId) {
		//返回结果
		MtopResult<MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData> result =
			messageClient.queryMessageListByMessageTypeId(messageTypeId, pageSize, isOld, fromId);
		// The branch for a failed result with response code 200 has no statements, so the caller
		// gets exactly the object, or null, that MessageService returned; the same holds for the
		// other three methods.
		if (result != null && !result.isSuccess()) {
			if (result.getResponseCode() == 200) {
				// 此情况不做处理
			}
		}
		
		return result;
	}
	
	/**
	 * 删除消息
	 */
	public MtopResult deleteMessage(String messageTypeId, String ids) {
		//返回结果
		MtopResult<MtopWmcUseQueryMessageServiceDeleteMessageResponseData> result =
			messageClient.deleteMessage(messageTypeId, ids);
		if (result != null && !result.isSuccess()) {
			if (result.getResponseCode() == 200) {
				// 此情况不做处理
			}
		}
		
		return result;
	}
	
	/**
	 * 获取消息详情
	 */
	public MtopResult getMessageDetail(String nick, String messageId) {
		//返回结果
		MtopResult<MtopAlicomTaowifiMessageGetDetailResponseData> result =
			messageClient.getMessageDetail(nick, messageId);
		if (result != null && !result.isSuccess()) {
			if (result.getResponseCode() == 200) {
				// 此情况不做处理
			}
		}
		
		return result;
	}
	
	/**
	 * 查询未读消息数
	 */
	public MtopResult queryUnReadMessageCount(String messageTypeId) {
		//返回结果
		MtopResult<MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData> result =
			messageClient.queryUnReadMessageCount(messageTypeId);
		if (result != null && !result.isSuccess()) {
			if (result.getResponseCode() == 200) {
				// 此情况不做处理
			}
		}
		
		return result;
	}
}

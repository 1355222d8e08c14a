package com.taobao.wifi.business.mtop.wmcuse;

import com.google.gson.Gson;
import com.taobao.wifi.utils.DateUtils;

import java.io.Serializable;

public class MtopWmcUseResponseDataModelMsg implements Serializable {

	// 消息id
	private String messageId;
	// 前端跳转地址
	private String actionUrl;
	// 消息发送方式
	private int callType;
	private String code;
	// content 解析后的消息内容
	private MtopWmcUseResponseDataModelMsgContent msgContent;
	public String content;
	private MtopWmcUseResponseDataModelMsgContentTemplet msgContentTemplet;
	public String contentTemplet;
	// 消息表自增id
	private long id;
	// 是否云端删除
	private String isDeleteInCloud;
	// 是否准备好
	private String isReady;
	// 消息类型id
	private String messageTypeId;
	// 消息id 用户唯一
	private String mid;
	// 发送者头像
	private String sednerUserIcon;
	// 发送方用户名
	private String senderUserNick;
	// 消息来源id
	private long sourceId;
	// 消息状态
	private long status;
	// 搜索摘要
	private String summary;
	private String tag;
	// 消息模版名字
	private String templetName;
	// 消息时间
	private String time;
	// 消息标题
	private String title;
	private String useHeadPic;
	// 消息视图
	private String viewName;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public MtopWmcUseResponseDataModelMsgContent getContent() {
		// 按字段解析 JSON 时只填了 content 字符串，此处补解析
		setContent(content);
		return msgContent;
	}

	public String getContentStr() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
		try {
			if (msgContent == null) {
				msgContent = new Gson().fromJson(this.content, MtopWmcUseResponseDataModelMsgContent.class);
			}
		} catch (Exception e) {
			// 解析失败时只保留原始字符串
		}
	}

	public MtopWmcUseResponseDataModelMsgContentTemplet getContentTemplet() {
		setContentTemplet(contentTemplet);
		return msgContentTemplet;
	}

	public void setContentTemplet(String contentTemplet) {
		this.contentTemplet = contentTemplet;
		try {
			if (msgContentTemplet == null) {
				msgContentTemplet = new Gson().fromJson(this.contentTemplet,
						MtopWmcUseResponseDataModelMsgContentTemplet.class);
			}
		} catch (Exception e) {
			// 解析失败时只保留原始字符串
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getIsDeleteInCloud() {
		return isDeleteInCloud;
	}

	public void setIsDeleteInCloud(String isDeleteInCloud) {
		this.isDeleteInCloud = isDeleteInCloud;
	}

	public String getIsReady() {
		return isReady;
	}

	public void setIsReady(String isReady) {
		this.isReady = isReady;
	}

	public String getMessageTypeId() {
		return messageTypeId;
	}

	public void setMessageTypeId(String messageTypeId) {
		this.messageTypeId = messageTypeId;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getSednerUserIcon() {
		return sednerUserIcon;
	}

	public void setSednerUserIcon(String sednerUserIcon) {
		this.sednerUserIcon = sednerUserIcon;
	}

	public String getSenderUserNick() {
		return senderUserNick;
	}

	public void setSenderUserNick(String senderUserNick) {
		this.senderUserNick = senderUserNick;
	}

	public long getSourceId() {
		return sourceId;
	}

	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}

	public long getStatus() {
		return status;
	}

	public void setStatus(long status) {
		this.status = status;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTempletName() {
		return templetName;
	}

	public void setTempletName(String templetName) {
		this.templetName = templetName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = DateUtils.truncateDate(time);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUseHeadPic() {
		return useHeadPic;
	}

	public void setUseHeadPic(String useHeadPic) {
		this.useHeadPic = useHeadPic;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

}

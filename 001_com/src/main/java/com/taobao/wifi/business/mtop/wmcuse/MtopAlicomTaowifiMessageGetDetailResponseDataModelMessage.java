/*
 * Serializable record of one message in the detail response. Most members are plain getter and
 * setter pairs. The content and template setters take raw JSON strings, keep them in public
 * fields, and parse them with Gson into typed objects that the getters return. setTime stores the
 * result of DateUtils.truncateDate instead of the raw text.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import com.google.gson.Gson;
import com.taobao.wifi.utils.DateUtils;

import java.io.Serializable;

public class MtopAlicomTaowifiMessageGetDetailResponseDataModelMessage implements Serializable{

	
	private String actionUrl;
	private int callType;
	private String code;
	/**
	 * Parsed form of contentTemplet, filled only by setContentTemplet; getContentTemplet returns
	 * this object, not the raw string.
	 */
	private MtopWmcUseResponseDataModelMsgContentTemplet msgContentTemplet;//数据模型contentTemplet
	private MtopWmcUseResponseDataModelMsgContent msgContent;//数据模型content
	private long id;
	private String isDeleteInCloud;
	private String isReady;
	private String messageTypeId;
	private String mid;
	private String sednerUserIcon;
	private String senderUserNick;
	private long sourceId;
	private long status;
	private String summary;
	private String tag;
	private String templetName;
	private String time;
	private String title;
	private String useHeadPic;
	private String viewName;
	
	/**
	 * Raw JSON kept alongside msgContent; it is public, so code can read the unparsed text
	 * directly.
	 */
	public String content;// content数据内容
	
	public String contentTemplet; // contentTemplet数据内容
	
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
	/**
	 * Returns the parsed msgContent, not the content string, so the getter and setter types
	 * differ; it is null until setContent has parsed something.
	 */
	public MtopWmcUseResponseDataModelMsgContent getContent() {
		return msgContent;
	}
	public void setContent(String content) {
		
		this.content = content;
		// Parsing runs only while msgContent is null, so a second setContent call updates the raw
		// string but keeps the object parsed from the first call. For null content Gson returns
		// null, which leaves msgContent null; malformed JSON makes fromJson throw.
		if (this.msgContent == null) {
			Gson gson = new Gson();
			this.msgContent = gson.fromJson(this.content, MtopWmcUseResponseDataModelMsgContent.class);
		}
		
	}
	
	public MtopWmcUseResponseDataModelMsgContentTemplet getContentTemplet() {
		return msgContentTemplet;
	}
	public void setContentTemplet(String contentTemplet) {
		
		this.contentTemplet = contentTemplet;
		// Same rule as setContent: the template is parsed once, and later calls change only the
		// raw contentTemplet string.
		if (this.msgContentTemplet == null) {
			Gson gson = new Gson();
			this.msgContentTemplet = gson.fromJson(this.contentTemplet, MtopWmcUseResponseDataModelMsgContentTemplet.class);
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
		// The argument is replaced by truncateDate's result before it is stored, so getTime may
		// not return the string that was passed in.
		time = DateUtils.truncateDate(time);
		this.time = time;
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

package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}

	// unReadMessageCount 否 String 当前的未读条数
	private String unReadMessageCount = null;
	// fromId 否 String 开始刷取id 以fromId开始刷取messageTypeId下的所有消息
	private String fromId = null;
	// messageTypeId 是 String 消息类型id
	private String messageTypeId = null;
	// pageSize 否 Number 每页数据条数
	private long pageSize = 0;
	private String isOld = null;
	private String isRead = null;

	public String getUnReadMessageCount() {
		return unReadMessageCount;
	}

	public void setUnReadMessageCount(String unReadMessageCount) {
		this.unReadMessageCount = unReadMessageCount;
	}

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getMessageTypeId() {
		return messageTypeId;
	}

	public void setMessageTypeId(String messageTypeId) {
		this.messageTypeId = messageTypeId;
	}

	public long getPageSize() {
		return pageSize;
	}

	public void setPageSize(long pageSize) {
		this.pageSize = pageSize;
	}

	public String getIsOld() {
		return isOld;
	}

	public void setIsOld(String isOld) {
		this.isOld = isOld;
	}

	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

}

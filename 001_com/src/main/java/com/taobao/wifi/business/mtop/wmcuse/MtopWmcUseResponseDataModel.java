package com.taobao.wifi.business.mtop.wmcuse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MtopWmcUseResponseDataModel implements Serializable {
	private int allMessageTypeUnReadMessageCount;
	private String serverTime;
	private List<MtopWmcUseResponseDataModelMsg> list = new ArrayList<MtopWmcUseResponseDataModelMsg>();

	public int getAllMessageTypeUnReadMessageCount() {
		return allMessageTypeUnReadMessageCount;
	}

	public void setAllMessageTypeUnReadMessageCount(int allMessageTypeUnReadMessageCount) {
		this.allMessageTypeUnReadMessageCount = allMessageTypeUnReadMessageCount;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public List<MtopWmcUseResponseDataModelMsg> getList() {
		return list;
	}

	public void setList(List<MtopWmcUseResponseDataModelMsg> list) {
		this.list = list;
	}

}

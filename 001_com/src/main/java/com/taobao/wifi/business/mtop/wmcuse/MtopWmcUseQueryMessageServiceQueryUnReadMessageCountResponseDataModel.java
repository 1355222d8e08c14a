package com.taobao.wifi.business.mtop.wmcuse;

import java.io.Serializable;

public class MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseDataModel implements Serializable {
	private int count;
	private int pullCount;
	private int pushCount;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPullCount() {
		return pullCount;
	}

	public void setPullCount(int pullCount) {
		this.pullCount = pullCount;
	}

	public int getPushCount() {
		return pushCount;
	}

	public void setPushCount(int pushCount) {
		this.pushCount = pushCount;
	}
}

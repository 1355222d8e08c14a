package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponse extends BaseOutDo {

	private MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData data;

	@Override
	public Object getData() {
		return getTypedData();
	}

	public MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData getTypedData() {
		return data;
	}

	public void setData(MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData data) {
		this.data = data;
	}
}

package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopWmcUseQueryMessageServiceDeleteMessageResponse extends BaseOutDo {

	private MtopWmcUseQueryMessageServiceDeleteMessageResponseData data;

	@Override
	public Object getData() {
		return getTypedData();
	}

	public MtopWmcUseQueryMessageServiceDeleteMessageResponseData getTypedData() {
		return data;
	}

	public void setData(MtopWmcUseQueryMessageServiceDeleteMessageResponseData data) {
		this.data = data;
	}
}

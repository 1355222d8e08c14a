package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponse extends BaseOutDo {

	private MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData data;

	@Override
	public Object getData() {
		return getTypedData();
	}

	public MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData getTypedData() {
		return data;
	}

	public void setData(MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData data) {
		this.data = data;
	}
}

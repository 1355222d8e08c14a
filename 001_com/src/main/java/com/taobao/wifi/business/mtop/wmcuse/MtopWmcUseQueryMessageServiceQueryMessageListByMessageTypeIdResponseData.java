package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWmcUseQueryMessageServiceQueryMessageListByMessageTypeIdResponseData implements
		IMTOPDataObject {

	private MtopWmcUseResponseDataModel model;

	public MtopWmcUseResponseDataModel getModel() {
		return model;
	}

	public void setModel(MtopWmcUseResponseDataModel model) {
		this.model = model;
	}
}

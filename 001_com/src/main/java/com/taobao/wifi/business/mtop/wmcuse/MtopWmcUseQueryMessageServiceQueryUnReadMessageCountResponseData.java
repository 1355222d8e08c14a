package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseData implements IMTOPDataObject {

	private MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseDataModel model;

	public MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseDataModel getModel() {
		return model;
	}

	public void setModel(MtopWmcUseQueryMessageServiceQueryUnReadMessageCountResponseDataModel model) {
		this.model = model;
	}
}

/*
 * Middle layer of the message detail response: a single model field, null until setModel is
 * called, which in turn holds the message.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiMessageGetDetailResponseData implements IMTOPDataObject{

	private MtopAlicomTaowifiMessageGetDetailResponseDataModel model;

	public MtopAlicomTaowifiMessageGetDetailResponseDataModel getModel() {
		return model;
	}

	public void setModel(
			MtopAlicomTaowifiMessageGetDetailResponseDataModel model) {
		this.model = model;
	}

	
	
}

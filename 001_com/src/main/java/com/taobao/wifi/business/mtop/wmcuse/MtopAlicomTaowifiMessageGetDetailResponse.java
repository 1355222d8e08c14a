/*
 * Response wrapper for the message detail call; data stays null until setData runs and leads to
 * the model, then to the message.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiMessageGetDetailResponse extends BaseOutDo {

	private MtopAlicomTaowifiMessageGetDetailResponseData data;

	public MtopAlicomTaowifiMessageGetDetailResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomTaowifiMessageGetDetailResponseData data) {
		this.data = data;
	}

	
}

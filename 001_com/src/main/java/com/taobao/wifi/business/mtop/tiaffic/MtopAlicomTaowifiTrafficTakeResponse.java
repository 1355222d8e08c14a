/*
 * Response wrapper for the traffic take call; data stays null until setData runs, and its type has
 * no fields.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficTakeResponse extends BaseOutDo {

	private MtopAlicomTaowifiTrafficTakeResponseData data;

	public MtopAlicomTaowifiTrafficTakeResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomTaowifiTrafficTakeResponseData data) {
		this.data = data;
	}
	
}

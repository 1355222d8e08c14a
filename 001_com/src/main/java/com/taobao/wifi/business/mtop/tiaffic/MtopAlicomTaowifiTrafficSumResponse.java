/*
 * Response wrapper for the traffic sum call; data holds the parsed body and stays null until
 * setData runs.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiTrafficSumResponse extends BaseOutDo {

	private MtopAlicomTaowifiTrafficSumResponseData data;

	public MtopAlicomTaowifiTrafficSumResponseData getData() {
		return data;
	}

	public void setData(MtopAlicomTaowifiTrafficSumResponseData data) {
		this.data = data;
	}
	
}

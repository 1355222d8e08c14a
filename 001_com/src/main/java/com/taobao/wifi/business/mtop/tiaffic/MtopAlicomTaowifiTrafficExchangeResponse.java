package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficExchangeResponse extends BaseOutDo {

	private MtopAlicomTaowifiTrafficExchangeResponseData data;

	/**
	 * Returns the same reference as getTypedData, widened to Object; null until setData runs.
	 */
	public Object getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.getTypedData();
	}

	public MtopAlicomTaowifiTrafficExchangeResponseData getTypedData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}

	public void setData(MtopAlicomTaowifiTrafficExchangeResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficExchangeRecordResponse extends BaseOutDo {

	private MtopAlicomTaowifiTrafficExchangeRecordResponseData data;

	/**
	 * Widened view of getTypedData. It is null until setData, unlike the list inside, which starts
	 * out empty.
	 */
	public Object getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.getTypedData();
	}

	public MtopAlicomTaowifiTrafficExchangeRecordResponseData getTypedData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}

	public void setData(MtopAlicomTaowifiTrafficExchangeRecordResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

/*
 * Wraps the delete call's result data in a BaseOutDo subclass, holding it in one field reachable
 * through a typed getter and an Object-typed one.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiTrafficExchangeRecordDeleteResponse extends
		BaseOutDo {

	/**
	 * Its type declares no fields.
	 */
	private MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData data;

	public Object getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.getTypedData();
	}

	public MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData getTypedData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}

	public void setData(
			MtopAlicomTaowifiTrafficExchangeRecordDeleteResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

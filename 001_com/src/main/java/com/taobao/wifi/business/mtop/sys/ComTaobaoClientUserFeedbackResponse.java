package com.taobao.wifi.business.mtop.sys;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class ComTaobaoClientUserFeedbackResponse extends BaseOutDo {

	private ComTaobaoClientUserFeedbackResponseData data;

	/**
	 * Typed as Object; call getTypedData for the typed value. Both return null until setData runs.
	 */
	public Object getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.getTypedData();
	}

	public ComTaobaoClientUserFeedbackResponseData getTypedData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}

	public void setData(ComTaobaoClientUserFeedbackResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

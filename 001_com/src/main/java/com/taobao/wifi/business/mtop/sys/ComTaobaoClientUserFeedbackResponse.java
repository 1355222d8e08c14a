package com.taobao.wifi.business.mtop.sys;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class ComTaobaoClientUserFeedbackResponse extends BaseOutDo {

	private ComTaobaoClientUserFeedbackResponseData data;

	/**
	 * Typed as Object; call getData_2 for the typed value. Both return null until setData runs.
	 */
	public Object getData() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.getData_2();
	}

	public ComTaobaoClientUserFeedbackResponseData getData_2() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}

	public void setData(ComTaobaoClientUserFeedbackResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

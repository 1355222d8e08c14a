/*
 * Typed response for the logout call, holding an empty response data object.
 */
package com.taobao.wifi.app.login.logut.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Generated MTOP return data class:<br>
 *
 */
public class ComTaobaoMtopLoginLogoutResponse extends BaseOutDo {
	private ComTaobaoMtopLoginLogoutResponseData data;

	public ComTaobaoMtopLoginLogoutResponseData getTypedData() {
		return data;
	}

	public void setData(ComTaobaoMtopLoginLogoutResponseData data) {
		this.data = data;
	}

	/**
	 * Returns the same object as getTypedData, so both views agree.
	 */
	@Override
	public Object getData() {
		
		return getTypedData();
	}

	
}

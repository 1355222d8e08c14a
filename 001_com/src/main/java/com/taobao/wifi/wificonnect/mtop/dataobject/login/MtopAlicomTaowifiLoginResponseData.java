/*
 * Carries the two login reply values; take is public, so it can be changed directly as well as
 * through its setter, while loginUrl is reachable only through its accessors.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiLoginResponseData implements IMTOPDataObject {
	public String getTake() {
		return take;
	}
	public void setTake(String take) {
		this.take = take;
	}
	public String getLoginUrl() {
		return loginUrl;
	}
	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}
	public String take;
	private String loginUrl;
}

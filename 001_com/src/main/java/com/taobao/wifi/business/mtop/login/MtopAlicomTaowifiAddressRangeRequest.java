/*
 * Request object for the address range API, holding its name, its version and two flags. Each of
 * these has a getter and a setter.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取地址段信息
 * 
 */
public class MtopAlicomTaowifiAddressRangeRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.alicom.taowifi.address.range";

	private String VERSION = "1.0";

	/**
	 * Like the coin and client log requests, both flags default to true here.
	 */
	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		NEED_SESSION = nEED_SESSION;
	}

}

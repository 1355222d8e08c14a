/*
 * Request object for the client ping API, holding its name, its version and two flags. Each can be
 * read and replaced through its getter and setter.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiCommonClientPingRequest implements IMTOPDataObject {

	private String API_NAME = "mtop.alicom.taowifi.common.client.ping";

	private String VERSION = "1.0";

	/**
	 * Both flags default to false, as in the banner, version and ssids requests.
	 */
	private boolean NEED_ECODE = false;

	private boolean NEED_SESSION = false;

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

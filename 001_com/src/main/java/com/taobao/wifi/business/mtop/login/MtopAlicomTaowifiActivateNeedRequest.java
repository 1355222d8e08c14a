/*
 * Holds the settings for one mtop call: API name, version "1.0" and two flags that both start
 * true. Each field has a getter and a setter, and the class carries no request parameters of its
 * own.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiActivateNeedRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.alicom.taowifi.activate.need";
	private String VERSION = "1.0";
	/**
	 * Both flags stay true unless a setter changes them, because no constructor sets them.
	 */
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return this.API_NAME;
	}

	public void setAPI_NAME(String aPI_NAME) {
		this.API_NAME = aPI_NAME;
	}

	public String getVERSION() {
		return this.VERSION;
	}

	public void setVERSION(String vERSION) {
		this.VERSION = vERSION;
	}

	public boolean isNEED_ECODE() {
		return this.NEED_ECODE;
	}

	public void setNEED_ECODE(boolean nEED_ECODE) {
		this.NEED_ECODE = nEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return this.NEED_SESSION;
	}

	public void setNEED_SESSION(boolean nEED_SESSION) {
		this.NEED_SESSION = nEED_SESSION;
	}
}

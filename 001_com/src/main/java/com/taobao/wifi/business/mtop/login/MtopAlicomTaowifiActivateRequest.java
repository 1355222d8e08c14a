/*
 * Request settings for the activation call: API name, version and two flags, each preset and
 * changeable through setters. Unlike the need-check request, it also carries the user's code as
 * its one payload field.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiActivateRequest implements IMTOPDataObject {
	private String API_NAME = "mtop.alicom.taowifi.activate";
	/** 版本号 */
	private String VERSION = "1.0";
	/** 是否需要 ecode */
	private boolean NEED_ECODE = true;
	/** 是否需要 session */
	private boolean NEED_SESSION = true;

	/**
	 * Stays null until setCode is called, because no constructor or initializer fills it.
	 */
	private String code = null;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}

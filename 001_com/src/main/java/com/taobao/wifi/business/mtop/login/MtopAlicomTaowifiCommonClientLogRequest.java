/*
 * Request object for the client log API. Besides the name, version and two flags shared with the
 * other requests, it carries an equipId and a text string.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiCommonClientLogRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.alicom.taowifi.common.client.log";

	private String VERSION = "1.0";

	/**
	 * Both flags default to true, as in the coin and address range requests.
	 */
	private boolean NEED_ECODE = true;

	private boolean NEED_SESSION = true;
	
	/**
	 * equipId and text start as null and change only through their setters. Nothing here rejects
	 * null or empty values.
	 */
	private String equipId = null;
	
	private String text = null;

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

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}

/*
 * Request object for the client version API. Besides the shared name, version and flag fields, it
 * carries a ttid string and a clientCode string.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取版本信息mtop接口
 * 
 */
public class MtopAlicomTaowifiCommonClientVersionRequest implements IMTOPDataObject{


	private String API_NAME = "mtop.alicom.taowifi.common.client.version";

	/**
	 * This version belongs to the API name above and is a separate value from clientVersion in the
	 * response data.
	 */
	private String VERSION = "1.0";

	/**
	 * Both flags default to false, as in the banner, ping and ssids requests.
	 */
	private boolean NEED_ECODE = false;

	private boolean NEED_SESSION = false;
	
	/**
	 * ttid is set to null explicitly and clientCode is null by default. Both stay null until their
	 * setters run.
	 */
	private String ttid = null;
	private String clientCode;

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

	public String getTtid() {
		return ttid;
	}

	public void setTtid(String ttid) {
		this.ttid = ttid;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	
}

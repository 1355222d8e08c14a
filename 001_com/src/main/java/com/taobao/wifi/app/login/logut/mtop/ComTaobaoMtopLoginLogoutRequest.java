/*
 * Request model for the MTOP logout call, holding API name, version, ecode and session flags, and
 * the umid token as plain fields with getters and setters. LogoutBusiness sets only the token and
 * keeps the other defaults.
 */
package com.taobao.wifi.app.login.logut.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Generated MTOP model class:<br>
 *
 * API Name : com.taobao.mtop.login.logout <br>
 * Version : 2.1 <br>
 * NEED ECODE : false <br>
 * NEED SESSION : true <br>
 *
 */
public class ComTaobaoMtopLoginLogoutRequest implements IMTOPDataObject {
	private String API_NAME = "com.taobao.mtop.login.logout";
	private String VERSION = "2.1";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	
	/**
	 * Null until LogoutBusiness sets it from AppInfo's umid.
	 */
	private String umidToken = null;
	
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
	public String getUmidToken() {
		return umidToken;
	}
	public void setUmidToken(String umidToken) {
		this.umidToken = umidToken;
	}
	
	
}

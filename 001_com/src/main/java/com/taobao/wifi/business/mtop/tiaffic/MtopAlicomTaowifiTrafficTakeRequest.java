/*
 * Request object for the traffic take call, shaped like the sum request: an API name, version
 * "1.0" and two flags that start true, all changeable through setters. It sends no equipId or
 * ttid; its only parameter is appVersionCode.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficTakeRequest implements IMTOPDataObject{

	
	private String API_NAME = "mtop.alicom.taowifi.traffic.take";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	/**
	 * An int with no initializer, so it goes out as 0 unless setAppVersionCode is called first.
	 */
	private int appVersionCode;
	
	public String getAPI_NAME() {
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}

	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

}

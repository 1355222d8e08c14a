/*
 * Request data object for the traffic-take call. It carries no business parameters, only the API
 * name, version and two flags that both start as true.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop请求类。
 */
public class MtopAlicomTaowifiTrafficTakeRequest  implements IMTOPDataObject{
	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.traffic.take";
	/**
	 * mtop api version
	 */
	private String VERSION = "1.0";
	/**
	 * 是否需要鉴权
	 */
	private boolean NEED_ECODE = true;
	/**
	 * 是否需要session
	 */
	private boolean NEED_SESSION = true;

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

	/**
	 * The flags are instance fields, so turning one off on this object leaves other request
	 * objects unchanged.
	 */
	public void setNEED_SESSION(boolean NEED_SESSION) {
		this.NEED_SESSION = NEED_SESSION;
	}
}

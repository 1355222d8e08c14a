/*
 * Request data object for the traffic-exchange call, which names one traffic package by its long
 * packageId. It also carries the API name, version and two flags that start as true, all settable
 * per instance.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop请求类。
 */
public class MtopAlicomTaowifiTrafficExchangeRequest implements IMTOPDataObject{
	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.traffic.exchange";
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
	
	/**
	 * 流量id
	 */
	private long packageId = 0;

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

	public long getPackageId() {
		return packageId;
	}

	/**
	 * packageId defaults to 0 and accepts any long, so an exchange object whose ID was never set
	 * sends 0.
	 */
	public void setPackageId(long packageId) {
		this.packageId = packageId;
	}

}

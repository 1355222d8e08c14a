/*
 * Request data object for the traffic-sum call. Besides the API name, version and two flags that
 * start as true, it carries a device ID and a ttid, both null until set through their setters.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop请求类。
 */
public class MtopAlicomTaowifiTrafficSumRequest implements IMTOPDataObject{
	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.traffic.sum";
	/**
	 * mtop api version
	 */
	private String VERSION = "1.0";
	/**
	 * 是否需要鉴权
	 */
	private boolean NEED_ECODE = true;
	/**
	 * 设备ID
	 */
	private String equipId = null;
	/**
	 * 是否需要session
	 */
	private boolean NEED_SESSION = true;
	/**
	 * Wifi情况下 传递为空。
	 */
	private String ttid = null;
	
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
	public String getEquipId() {
		return equipId;
	}
	/**
	 * equipId is stored as given; its default of null is kept unless a caller sets a value.
	 */
	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}
	public String getTtid() {
		return ttid;
	}
	/**
	 * ttid is a String here, while the sum response returns takeTtid as a long.
	 */
	public void setTtid(String ttid) {
		this.ttid = ttid;
	}
}

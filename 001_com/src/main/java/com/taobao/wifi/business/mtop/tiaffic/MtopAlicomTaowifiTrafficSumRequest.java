/*
 * Request object for the traffic sum call. It carries the API name and version strings, two flags
 * that start true, and two optional string parameters, equipId and ttid, which stay null until
 * set. Every value sits in an instance field with a getter and setter, so callers can change any
 * of them per request.
 */
package com.taobao.wifi.business.mtop.tiaffic;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiTrafficSumRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.alicom.taowifi.traffic.sum";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = true;
	private boolean NEED_SESSION = true;
	
	private String equipId = null;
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

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getTtid() {
		return ttid;
	}

	public void setTtid(String ttid) {
		this.ttid = ttid;
	}

}

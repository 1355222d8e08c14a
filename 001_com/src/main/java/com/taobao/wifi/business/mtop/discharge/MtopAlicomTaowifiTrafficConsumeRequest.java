/*
 * Request data object for the traffic-consume call. It holds the API name and version, two flags
 * that both start as true, and two parameters: the amount to release and the reporting device ID.
 * Every field is per-instance and mutable, so a caller fills in amount and equipId through the
 * setters before the object is sent.
 */
package com.taobao.wifi.business.mtop.discharge;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Mtop请求类。
 */
public class MtopAlicomTaowifiTrafficConsumeRequest  implements IMTOPDataObject{
	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.traffic.consume";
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
	 * 流量释放的大小
	 */
	private long amount = 0l;
	
	/**
	 * 上报的设备ID
	 */
	private String equipId = null;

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

	public long getAmount() {
		return amount;
	}

	/**
	 * Takes a long, while the consume response reports its amounts as int.
	 */
	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

}

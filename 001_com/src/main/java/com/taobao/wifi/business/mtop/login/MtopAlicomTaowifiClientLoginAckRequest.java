/*
 * Parameter object for the mtop call mtop.alicom.taowifi.clientLoginAck, version 1.0, with both
 * the ecode and session flags defaulting to true. It also carries device name, device mac, phone
 * id, ssid, AP mac, IP and device id, each null until its setter is called.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.clientLoginAck 请求参数
 */
public class MtopAlicomTaowifiClientLoginAckRequest implements IMTOPDataObject {

	/**
	 * mtop api name
	 */
	private String API_NAME = "mtop.alicom.taowifi.clientLoginAck";

	/**
	 * mtop api version
	 */
	private String VERSION = "1.0";

	/**
	 * mtop api need ecode
	 */
	private boolean NEED_ECODE = true;

	/**
	 * mtop api need session
	 */
	private boolean NEED_SESSION = true;

	public String getAPI_NAME() {
		return API_NAME;
	}

	/**
	 * API_NAME and the other three settings are instance fields, not constants, so a setter
	 * changes only this request object; each new instance starts from the defaults above.
	 */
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

	/**
	 * DEVICE_NAME
	 */
	private String equipName = null;

	/**
	 * equip_mac
	 */
	private String equipMac = null;

	/**
	 * phoneId
	 */
	private String phoneId = null;

	/**
	 * ssid
	 */
	private String ssid = null;

	/**
	 * ap_mac
	 */
	private String apMac = null;

	/**
	 * ip
	 */
	private String ip = null;

	/**
	 * Device id, set separately from the device name and mac; unlike mtop.alicom.taowifi.login,
	 * this ack request has no redirect URL.
	 */
	private String equipId = null;

	public String getEquipId() {
		return equipId;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	public String getEquipName() {
		return equipName;
	}

	public void setEquipName(String equipName) {
		this.equipName = equipName;
	}

	public String getEquipMac() {
		return equipMac;
	}

	public void setEquipMac(String equipMac) {
		this.equipMac = equipMac;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getApMac() {
		return apMac;
	}

	public void setApMac(String apMac) {
		this.apMac = apMac;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

}

/*
 * Request object for the single message detail call, holding the API name, version "1.0" and two
 * flags, all changeable through setters. Unlike the traffic requests, NEED_ECODE starts false
 * here, while NEED_SESSION starts true. nick and code stay null until they are set.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiMessageGetDetailRequest implements IMTOPDataObject{

	private String API_NAME = "mtop.wmc.use.queryMessageService.querySingleMessageByUserNickWithCode";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	private boolean NEED_SESSION = true;
	
	/**
	 * Both parameters must be set by the caller; nothing here fills in or checks them.
	 */
	private String nick = null;
	private String code = null;
	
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

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}

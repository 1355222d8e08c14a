/*
 * Carries the API name, version, two request flags and one ids string for a WiFi state query; each
 * accessor stores or returns a single field without checks.
 */
package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiPoiWifiStateRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.alicom.taowifi.poi.wifi.state";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	/**
	 * Neither flag is set by default, matching the nearby request.
	 */
	private boolean NEED_SESSION = false;
	
	/**
	 * All identifiers travel in one String, not a list. It stays null until setIds runs, and the
	 * class neither splits it nor checks its format.
	 */
	private String ids = null;

	public String getAPI_NAME() {
		Exist.b(Exist.a() ? 1 : 0);
		return API_NAME;
	}

	public void setAPI_NAME(String API_NAME) {
		Exist.b(Exist.a() ? 1 : 0);
		this.API_NAME = API_NAME;
	}

	public String getVERSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return VERSION;
	}

	public void setVERSION(String VERSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.VERSION = VERSION;
	}

	public boolean isNEED_ECODE() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_ECODE;
	}

	public void setNEED_ECODE(boolean NEED_ECODE) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_ECODE = NEED_ECODE;
	}

	public boolean isNEED_SESSION() {
		Exist.b(Exist.a() ? 1 : 0);
		return NEED_SESSION;
	}

	public void setNEED_SESSION(boolean NEED_SESSION) {
		Exist.b(Exist.a() ? 1 : 0);
		this.NEED_SESSION = NEED_SESSION;
	}

	public String getIds() {
		Exist.b(Exist.a() ? 1 : 0);
		return ids;
	}

	public void setIds(String ids) {
		Exist.b(Exist.a() ? 1 : 0);
		this.ids = ids;
	}
	
	
}

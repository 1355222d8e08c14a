/*
 * Holds the data for adding one WiFi access point: its identifier, name and password, plus the
 * latitude and longitude to record, together with the API name, version and two request flags.
 * Each getter and setter reads or writes one field with no validation.
 */
package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiPoiWifiAddRequest implements IMTOPDataObject{
	private String API_NAME = "mtop.alicom.taowifi.poi.wifi.add";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	/**
	 * Starts true, unlike both other requests shown, which start with no session.
	 */
	private boolean NEED_SESSION = true;
	
	/**
	 * The three strings stay null until set.
	 */
	private String bssid;//AP标识
	private String ssid;//AP名
	private String password;
	/**
	 * The coordinates default to 0.0, which is itself a valid position, so an unset location
	 * cannot be told apart from a real one at 0,0.
	 */
	private double longitude;
	private double latitude;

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

	public String getBssid() {
		Exist.b(Exist.a() ? 1 : 0);
		return bssid;
	}

	public void setBssid(String bssid) {
		Exist.b(Exist.a() ? 1 : 0);
		this.bssid = bssid;
	}

	public String getSsid() {
		Exist.b(Exist.a() ? 1 : 0);
		return ssid;
	}

	public void setSsid(String ssid) {
		Exist.b(Exist.a() ? 1 : 0);
		this.ssid = ssid;
	}


	public double getLongitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return longitude;
	}

	public void setLongitude(double longitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.longitude = longitude;
	}

	public double getLatitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return latitude;
	}

	public void setLatitude(double latitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.latitude = latitude;
	}

	public String getPassword() {
		Exist.b(Exist.a() ? 1 : 0);
		return password;
	}

	/**
	 * Stored exactly as passed, with null accepted.
	 */
	public void setPassword(String password) {
		Exist.b(Exist.a() ? 1 : 0);
		this.password = password;
	}

}

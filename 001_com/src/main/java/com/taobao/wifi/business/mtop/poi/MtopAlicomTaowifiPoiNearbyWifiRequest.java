/*
 * Holds the parameters of a nearby WiFi lookup: a centre point, a bounding box of minimum and
 * maximum latitude and longitude, a map zoom level and the app version, together with the API
 * name, version and two request flags. Each getter and setter reads or writes one field with no
 * validation, so callers must keep the box consistent themselves.
 */
package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiPoiNearbyWifiRequest implements IMTOPDataObject{
	/**
	 * These defaults are instance fields, not constants, so a setter call changes them only on
	 * this one object.
	 */
	private String API_NAME = "mtop.alicom.taowifi.poi.nearby.wifi";
	private String VERSION = "1.0";
	private boolean NEED_ECODE = false;
	/**
	 * Both flags start false, as in the state request, while the add request starts with a
	 * session.
	 */
	private boolean NEED_SESSION = false;
	
	/**
	 * Every coordinate and the zoom default to 0, not null, so a bound left unset reads as 0
	 * degrees; setting only the centre leaves the box as 0 to 0 on both axes.
	 */
	private double minLatitude=0;//最小纬度
	private long zoom=0;//地图放大级别
	private double maxLatitude=0;//最大纬度
	private double minLongitude=0;//最小经度
	private double longitude=0;//中心点经度
	private double latitude=0;//中心点纬度
	private double maxLongitude=0;//最大经度
	/**
	 * Unlike the numeric fields, this stays null until setAppVersion is called.
	 */
	private String appVersion;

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

	public double getMinLatitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return minLatitude;
	}

	/**
	 * Stored as given, with no check that it lies within -90 to 90 or below maxLatitude.
	 */
	public void setMinLatitude(double minLatitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.minLatitude = minLatitude;
	}

	public long getZoom() {
		Exist.b(Exist.a() ? 1 : 0);
		return zoom;
	}

	/**
	 * Any long is accepted, including zero or negative values.
	 */
	public void setZoom(long zoom) {
		Exist.b(Exist.a() ? 1 : 0);
		this.zoom = zoom;
	}
	
	public double getMaxLatitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return maxLatitude;
	}

	public void setMaxLatitude(double maxLatitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.maxLatitude = maxLatitude;
	}

	public double getMinLongitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return minLongitude;
	}

	public void setMinLongitude(double minLongitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.minLongitude = minLongitude;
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

	public double getMaxLongitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return maxLongitude;
	}

	public void setMaxLongitude(double maxLongitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.maxLongitude = maxLongitude;
	}

	public String getAppVersion() {
		Exist.b(Exist.a() ? 1 : 0);
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		Exist.b(Exist.a() ? 1 : 0);
		this.appVersion = appVersion;
	}

}

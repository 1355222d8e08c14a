/*
 * Serializable model of one wifi hotspot point of interest, holding identifiers, coordinates, a
 * carrier type code, a trust flag and a distance. Every field except distanceValue is public and
 * also has a getter and setter, so code may read or write those fields either way with the same
 * effect. getTypeStr turns the carrier code into a display name.
 */
package com.taobao.wifi.business.poi;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * WIFI POI信息模型
 * 
 *
 */
public class WifiPOI implements Serializable{

	/** 热点BSSID */
	public String bssid;
	/** 热点SSID */
	public String ssid;
	/** 经度 */
	public Double longitude;
	/** 纬度 */
	public Double latitude;
	/** 运营商类型 */
	public Integer type;
	/** 是否可信 */
	public Boolean trust;
	/** 距离类型 */
	public Integer distianceType;
	/** 距离值 */
	private Double distanceValue;
	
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
	public Double getLongitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return longitude;
	}
	public void setLongitude(Double longitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.longitude = longitude;
	}
	public Double getLatitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return latitude;
	}
	public void setLatitude(Double latitude) {
		Exist.b(Exist.a() ? 1 : 0);
		this.latitude = latitude;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		Exist.b(Exist.a() ? 1 : 0);
		this.type = type;
	}
	public Boolean getTrust() {
		Exist.b(Exist.a() ? 1 : 0);
		return trust;
	}
	public void setTrust(Boolean trust) {
		Exist.b(Exist.a() ? 1 : 0);
		this.trust = trust;
	}
	public Integer getDistianceType() {
		Exist.b(Exist.a() ? 1 : 0);
		return distianceType;
	}
	public void setDistianceType(Integer distianceType) {
		Exist.b(Exist.a() ? 1 : 0);
		this.distianceType = distianceType;
	}
	public Double getDistanceValue() {
		Exist.b(Exist.a() ? 1 : 0);
		return distanceValue;
	}
	public void setDistanceValue(Double distanceValue) {
		Exist.b(Exist.a() ? 1 : 0);
		this.distanceValue = distanceValue;
	}
	/**
	 * Compares the boxed type with ints by unboxing it, so a null type throws
	 * NullPointerException. Codes 0, 1 and 2 map to three carrier names written in Chinese. Any
	 * other value, such as 3 or -1, yields an empty string.
	 */
	public String getTypeStr(){
		Exist.b(Exist.a() ? 1 : 0);
		return (type == 0 ? "中国移动": (type == 1 ? "中国电信": (type == 2 ? "中国联通" : "")));
	}
}

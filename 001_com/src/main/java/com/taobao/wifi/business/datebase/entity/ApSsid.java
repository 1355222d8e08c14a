/*
 * ORMLite entity for table ap_ssid that maps a real network ssid to the name shown for it, a
 * scheme, a description, an integer type and a comma-separated list of page types. Apart from
 * accessors, containsPortalType tests one page type against that list.
 */
package com.taobao.wifi.business.datebase.entity;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 连接ssid
 *
 */
@DatabaseTable(tableName = "ap_ssid")
public class ApSsid extends BaseEntity {
	/**
	 * Unique and non-null, so the database rejects a second row with the same ssid and a lookup by
	 * ssid matches at most one row.
	 */
	@DatabaseField(canBeNull = false, unique = true)
	private String ssid;//真实的ssid
	@DatabaseField(canBeNull = false)
	private String showSsid;//显示的ssid
	@DatabaseField(canBeNull = false)
	private String scheme;
	@DatabaseField
	private String brief;//ssid描述
	@DatabaseField
	private String portalType;//页面类型，逗号分隔
	@DatabaseField
	private int type;
	
	public String getSsid() {
		return ssid;
	}
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	public String getShowSsid() {
		return showSsid;
	}
	public void setShowSsid(String showSsid) {
		this.showSsid = showSsid;
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getPortalType() {
		return portalType;
	}
	public void setPortalType(String portalType) {
		this.portalType = portalType;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean containsPortalType(String pType){
		if(TextUtils.isEmpty(pType)||TextUtils.isEmpty(portalType))return false;
		// Matching is exact per item with no trimming: for portalType "a,b" the query "b" gives
		// true and "ab" gives false, and for "a, b" the second item is " b", so "b" gives false.
		String[] types = portalType.split(",");
		for(String type:types){
			if(type.equals(pType))return true;
		}
		return false;
	}
	
}

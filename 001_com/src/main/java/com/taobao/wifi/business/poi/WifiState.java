/*
 * Serializable record of one wifi connection state: the network's SSID and BSSID plus connSuc, all
 * strings with plain accessors.
 */
package com.taobao.wifi.business.poi;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * 连接状态模型
 * 
 *
 */
public class WifiState implements Serializable{

	private String ssid;
	private String bssid;
	/**
	 * connSuc is a String, not a boolean, and nothing here limits which values it takes; it is
	 * null until set.
	 */
	private String connSuc;
	
	public String getSsid() {
		Exist.b(Exist.a() ? 1 : 0);
		return ssid;
	}
	public void setSsid(String ssid) {
		Exist.b(Exist.a() ? 1 : 0);
		this.ssid = ssid;
	}
	public String getBssid() {
		Exist.b(Exist.a() ? 1 : 0);
		return bssid;
	}
	public void setBssid(String bssid) {
		Exist.b(Exist.a() ? 1 : 0);
		this.bssid = bssid;
	}
	public String getConnSuc() {
		Exist.b(Exist.a() ? 1 : 0);
		return connSuc;
	}
	public void setConnSuc(String connSuc) {
		Exist.b(Exist.a() ? 1 : 0);
		this.connSuc = connSuc;
	}
	
}

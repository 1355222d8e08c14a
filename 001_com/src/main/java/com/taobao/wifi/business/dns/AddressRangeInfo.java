/*
 * Serializable holder for a single network segment string, which stays null until its setter is
 * called.
 */
package com.taobao.wifi.business.dns;

import java.io.Serializable;

/**
 * 网络地址段信息
 */
public class AddressRangeInfo implements Serializable {

	private String networkSegment = null;

	public String getNetworkSegment() {
		return networkSegment;
	}

	public void setNetworkSegment(String networkSegment) {
		this.networkSegment = networkSegment;
	}
	
	
}

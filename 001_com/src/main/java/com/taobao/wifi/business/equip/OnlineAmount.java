/*
 * Serializable bean that carries a device name and two time values as plain strings; each field
 * starts null and changes only through its setter.
 */
package com.taobao.wifi.business.equip;

import java.io.Serializable;

public class OnlineAmount implements Serializable {
	// 上线总时长
	private String onlineTime = null;

	// 上网时长
	private String duration = null;

	// 设备名称
	private String equipName = null;

	public String getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getEquipName() {
		return equipName;
	}

	public void setEquipName(String equipName) {
		this.equipName = equipName;
	}

}

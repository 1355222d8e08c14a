/*
 * Holds the login credentials and display name for an SSID with a validity window: isEnable is
 * true only while username and password are both non-empty and the current time is no later than
 * createDate plus lockLoginTime. createDate defaults to construction time, so by default an
 * account lapses five minutes after it is built unless the setters reset the date or window.
 */
package com.taobao.wifi.business.connect;

import android.text.TextUtils;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;

import java.util.Calendar;
import java.util.Date;

public class SsidAccount extends BaseEntity {
	
	private Date createDate = new Date();
	
	/**
	 * Milliseconds: 5 * 60 * 1000 = 300000.
	 */
	private int lockLoginTime = 5 * 60 * 1000;
	
	private String username;	
	private String password;
	private String showSsid;
	private String phoneId;
	
	
	public boolean isEnable() {
		if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
			Calendar calendar = Calendar.getInstance();			
			// The bound is inclusive: created at t, the account is still enabled at exactly t +
			// 300000 ms.
			return (createDate.getTime() + lockLoginTime) >= calendar.getTimeInMillis();
		}
		return false;
	}
	
	public String getShowSsid() {
		return showSsid;
	}
	public void setShowSsid(String showSsid) {
		this.showSsid = showSsid;
	}
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public int getLockLoginTime() {
		return lockLoginTime;
	}
	public void setLockLoginTime(int lockLoginTime) {
		this.lockLoginTime = lockLoginTime;
	}
	public String getPhoneId() {
		return phoneId;
	}
	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}
	
}

package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload of the client login reply: phone number, password, customer id and take as strings, plus
 * connectType. A newly constructed object has connectType 1 and null strings. Each member is a
 * plain getter/setter pair, and setConnectType accepts any int without checking it.
 */
public class MtopAlicomTaowifiClientLoginResponseData implements IMTOPDataObject {

	private String mobilePhone;			//手机号
	private String password;			//密码，
	private String id;					//客户ID
	private String take;				//口令
	/*
	 * 1：注册并登录
	 * 2：获取缓存secret
	 */
	private int connectType = 1;
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTake() {
		return take;
	}
	public void setTake(String take) {
		this.take = take;
	}
	public int getConnectType() {
		return connectType;
	}
	public void setConnectType(int connectType) {
		this.connectType = connectType;
	}
	
}

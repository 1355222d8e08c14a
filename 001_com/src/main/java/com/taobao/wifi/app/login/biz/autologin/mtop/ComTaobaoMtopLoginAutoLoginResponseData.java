/*
 * Payload of the autoLogin response, carrying the resulting LoginData in one public field.
 */
package com.taobao.wifi.app.login.biz.autologin.mtop;

import com.taobao.wifi.app.login.biz.auth.LoginData;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 自动登录MTOP返回数据
 */
public class ComTaobaoMtopLoginAutoLoginResponseData implements IMTOPDataObject{
	
	public LoginData model;
   
}

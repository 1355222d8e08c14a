/*
 * Payload of the mockLogin response, carrying the resulting LoginData in one public field, null
 * until filled.
 */
package com.taobao.wifi.app.login.biz.easylogin.mtop;

import com.taobao.wifi.app.login.biz.auth.LoginData;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * MTOP mockLogin接口返回数据
 *
 */
public class ComTaobaoMtopLoginMockLoginResponseData implements IMTOPDataObject{
	
	public LoginData model;
   
    
}

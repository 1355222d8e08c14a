/*
 * Fixed catalog of outcome codes, each pairing a numeric string code with a Chinese message, used
 * as the Error inside Result. The leading digit groups the codes: 1xx connection state, 2xx
 * network, 3xx WiFi and cellular, 4xx SSID, 5xx portal, 6xx server and business, and 7xx parser.
 * getErrFromErrCode maps a received code string back to its constant.
 */
package com.taobao.wifi.wificonnect.common;

import android.text.TextUtils;

public enum ERROR implements Result.Error{

	DEFAULT_ERROR("999", "系统错误"),
	
	CONNECTED("100", "已经连接成功"),
	UNCONNECTED("101", "未连接"),
	CONNECTING("102", "正在连接中"),
	DIS_CONNECTING("103", "正在断开连接中"), 
	CANCEL_CONNECTING("104","正在取消连接中"),
	CONNECT_CANCELED("105", "连接被取消"),
	
	
	NETWORK_CONNECTED("200", "网络已经通了"),
	NETWORK_ERROR("201", "网络错误"),
	WIFI_NOT_OPEN("301", "WiFi没有打开"),
	WIFI_NOT_CONNECTED("302", "WiFi没有连接上"),
	WIFI_CONNECT_FAIL("303", "WiFi连接失败"),
	WIFI_CONNECTED_DIFF("304", "当前连接的WiFi和指定WiFi不匹配"),
	WIFI_MOBILENET_NOT_OPEN("305", "WiFi和蜂窝都没有打开"),
	MOBILENET_CONNECT_FAIL("306", "蜂窝连接失败"), 
	NO_SIM_CARD("307","没有sim卡"),
	WIFI_NETWORK_ERROR("308", "WIFI网络不通"),
	
	 
	SSID_NONSUPPORT("401", "SSID不支持"),
	SSID_NOT_IN_RANGE("402", "SSID不在范围内"),
	SSID_ENCRYPT("403", "加密ssid，需要密码"),
	SSID_PASSWORD_ERROR("404", "ssid密码错误"),
	SSID_ADD_WIFICONFIG_ERROR("405", "ssid配置添加失败"),
	
	
	PORTAL_GET_ERROR("501", "portal页获取失败"),
	PORTAL_HTML_ERROR("502", "portal返回解析失败"),
	PORTAL_LOGIN_ERROR("503", "portal页登录失败"),
	PORTAL_LOGOUT_ERROR("504", "portal页登出失败"), 
	
	MTOP_ERROR("601","MTOP错误"),
	SERVER_ERROR("602","服务端接口错误"),
	SESSION_ERROR("603","session失效"),
	FAIL_BIZ_NO_AVAILABLE_PHONE("604","号码资源不足"),
	FAIL_BIZ_NOT_REAL_AUTH("605","该帐号未实名认证"),
	FAIL_BIZ_NOT_ENOUGH_TRAFFIC("606","今日时长已用完"),
	FAIL_BIZ_NO_AVAILABLE_TODAY("607","今日号池已用完"),
	NOT_CONNECTOR("701","没有指定的解析器");
	
	
	
	String errCode;
	String errMsg;
	
	
	private ERROR(String errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
	
	@Override
	public final String getErrCode() {
		return errCode;
	}

	@Override
	public final String getErrMsg() {
		return errMsg;
	}
	
	/**
	 * Scans values() in declaration order and returns the first constant whose code equals the
	 * argument exactly. Null, empty and unknown codes all give DEFAULT_ERROR, so "404" yields
	 * SSID_PASSWORD_ERROR while "0404" or "40" fall back to DEFAULT_ERROR.
	 */
	public static ERROR getErrFromErrCode(String errCode){
		if(!TextUtils.isEmpty(errCode)){
			for(ERROR error : ERROR.values()){
				if(errCode.equals(error.getErrCode())){
					return error;
				}
			}
			
			return DEFAULT_ERROR;
		}else{
			return DEFAULT_ERROR;
		}
	}
	
	 
}

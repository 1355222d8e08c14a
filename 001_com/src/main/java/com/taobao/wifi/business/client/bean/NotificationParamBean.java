/*
 * Carries a url, a map of string parameters and a page name as a serializable bean, each read and
 * written through plain accessors with no checks.
 */
package com.taobao.wifi.business.client.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 点击状态栏消息后保存相应的参数，相应的url，相应的pageName等
 */
public class NotificationParamBean implements Serializable {
	private String url;
	private Map<String, String> paramMap;
	private String pageName;
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public Map<String, String> getParamMap() {
		return paramMap;
	}
	
	/**
	 * The map is stored by reference, so later changes to it show through getParamMap.
	 */
	public void setParamMap(Map<String, String> paramMap) {
		this.paramMap = paramMap;
	}
	
	public String getPageName() {
		return pageName;
	}
	
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
}

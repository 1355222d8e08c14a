package com.taobao.wifi.business.client.bean;

/**
 * 推送消息内容：由TaobaoIntentService从消息体("body")的JSON解析而来，
 * 用于生成通知栏消息（标题、滚动提示、正文）及点击后打开的url
 */
public class NotificationBean {
	private String url;
	private String title;
	private String ticker;
	private String text;

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public String getTicker() {
		return ticker;
	}

	public String getText() {
		return text;
	}
}

/*
 * Serializable holder for the fields of a message content entry: message type, category, level,
 * logo and style. Each field has a plain getter and setter, and nothing checks one field against
 * another.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class MtopWmcUseResponseDataModelMsgContent implements Serializable {

	/**
	 * 消息类型
	 */
	private int messageType;
	/**
	 * category and logo stay null until they are set.
	 */
	private String category;
	/**
	 * level and style are ints that default to 0 when never set, and nothing here limits their
	 * range.
	 */
	private int level;
	private String logo;
	private int style;

	public int getMessageType() {
		Exist.b(Exist.a() ? 1 : 0);
		return messageType;
	}

	public void setMessageType(int messageType) {
		Exist.b(Exist.a() ? 1 : 0);
		this.messageType = messageType;
	}

	public String getCategory() {
		Exist.b(Exist.a() ? 1 : 0);
		return category;
	}

	public void setCategory(String category) {
		Exist.b(Exist.a() ? 1 : 0);
		this.category = category;
	}

	public int getLevel() {
		Exist.b(Exist.a() ? 1 : 0);
		return level;
	}

	public void setLevel(int level) {
		Exist.b(Exist.a() ? 1 : 0);
		this.level = level;
	}

	public String getLogo() {
		Exist.b(Exist.a() ? 1 : 0);
		return logo;
	}

	public void setLogo(String logo) {
		Exist.b(Exist.a() ? 1 : 0);
		this.logo = logo;
	}

	public int getStyle() {
		Exist.b(Exist.a() ? 1 : 0);
		return style;
	}

	public void setStyle(int style) {
		Exist.b(Exist.a() ? 1 : 0);
		this.style = style;
	}

}

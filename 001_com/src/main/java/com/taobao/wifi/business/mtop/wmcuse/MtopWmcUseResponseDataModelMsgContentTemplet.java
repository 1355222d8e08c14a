/*
 * Serializable template model for message content. It repeats the category, level, logo and style
 * fields of MtopWmcUseResponseDataModelMsgContent and adds text fields for a list title, main
 * title, picture, body text and link. Each field has its own getter and setter. Nothing copies
 * values between this class and the content class, so both must be filled separately.
 */
package com.taobao.wifi.business.mtop.wmcuse;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * msgContent 的templet 内容字段
 * 
 *
 */
public class MtopWmcUseResponseDataModelMsgContentTemplet implements
		Serializable {

	/**
	 * 模板字段内容 和 MtopWmcUseResponseDataModelMsgContent 字段相同
	 */
	private String category;
	/**
	 * As in the content class, level and style are ints that default to 0 rather than null when
	 * absent.
	 */
	private int level;
	private String logo;
	private int style;
	/**
	 * The fields from listTitle through url are strings with no format checks; each is stored as
	 * given and stays null until set.
	 */
	private String listTitle;

	private String mainTitle;
	private String pic;
	private String text;
	private String url;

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

	public String getListTitle() {
		Exist.b(Exist.a() ? 1 : 0);
		return listTitle;
	}

	public void setListTitle(String listTitle) {
		Exist.b(Exist.a() ? 1 : 0);
		this.listTitle = listTitle;
	}

	public String getMainTitle() {
		Exist.b(Exist.a() ? 1 : 0);
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		Exist.b(Exist.a() ? 1 : 0);
		this.mainTitle = mainTitle;
	}

	public String getPic() {
		Exist.b(Exist.a() ? 1 : 0);
		return pic;
	}

	public void setPic(String pic) {
		Exist.b(Exist.a() ? 1 : 0);
		this.pic = pic;
	}

	public String getText() {
		Exist.b(Exist.a() ? 1 : 0);
		return text;
	}

	public void setText(String text) {
		Exist.b(Exist.a() ? 1 : 0);
		this.text = text;
	}

	public String getUrl() {
		Exist.b(Exist.a() ? 1 : 0);
		return url;
	}

	public void setUrl(String url) {
		Exist.b(Exist.a() ? 1 : 0);
		this.url = url;
	}

}

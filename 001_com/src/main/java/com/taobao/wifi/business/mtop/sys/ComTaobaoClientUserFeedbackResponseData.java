/*
 * Feedback response model that carries only a numeric id; it reads 0 until setId is called.
 */
package com.taobao.wifi.business.mtop.sys;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * 用户反馈接口返回数据
 * 
 *
 */
public class ComTaobaoClientUserFeedbackResponseData implements IMTOPDataObject{
	
	/**
	 * 反馈ID
	 */
	private long id = 0L;

	public long getId() {
		Exist.b(Exist.a() ? 1 : 0);
		return id;
	}

	public void setId(long id) {
		Exist.b(Exist.a() ? 1 : 0);
		this.id = id;
	}

}

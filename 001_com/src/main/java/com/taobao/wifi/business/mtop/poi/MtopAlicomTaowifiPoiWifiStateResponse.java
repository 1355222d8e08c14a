package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * Wraps the state result. getData returns the same object as getTypedData, typed as Object, and it is
 * null until setData runs.
 */
public class MtopAlicomTaowifiPoiWifiStateResponse extends BaseOutDo{
	private MtopAlicomTaowifiPoiWifiStateResponseData data;

	@Override
	public Object getData(){
		Exist.b(Exist.a() ? 1 : 0);
		return getTypedData();
	}
	
	public MtopAlicomTaowifiPoiWifiStateResponseData getTypedData(){
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}
	
	/**
	 * 设置 数据内容
	 */
	public void setData(MtopAlicomTaowifiPoiWifiStateResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

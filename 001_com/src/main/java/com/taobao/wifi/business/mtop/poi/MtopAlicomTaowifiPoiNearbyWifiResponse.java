package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * Wraps the nearby WiFi result. getData returns the same object as getTypedData, typed as Object for
 * the base class.
 */
public class MtopAlicomTaowifiPoiNearbyWifiResponse extends BaseOutDo{
	private MtopAlicomTaowifiPoiNearbyWifiResponseData data;

	@Override
	public Object getData(){
		Exist.b(Exist.a() ? 1 : 0);
		return getTypedData();
	}
	
	/**
	 * Returns null until setData has been called.
	 */
	public MtopAlicomTaowifiPoiNearbyWifiResponseData getTypedData(){
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}
	
	/**
	 * 设置 数据内容
	 */
	public void setData(MtopAlicomTaowifiPoiNearbyWifiResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

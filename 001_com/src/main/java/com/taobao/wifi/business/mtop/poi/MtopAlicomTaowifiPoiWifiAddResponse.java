package com.taobao.wifi.business.mtop.poi;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * Wraps the add result. getData returns the same object as getTypedData, typed as Object, and it is
 * null until setData runs.
 */
public class MtopAlicomTaowifiPoiWifiAddResponse extends BaseOutDo{
	private MtopAlicomTaowifiPoiWifiAddResponseData data;

	@Override
	public Object getData(){
		Exist.b(Exist.a() ? 1 : 0);
		return getTypedData();
	}
	
	public MtopAlicomTaowifiPoiWifiAddResponseData getTypedData(){
		Exist.b(Exist.a() ? 1 : 0);
		return this.data;
	}
	
	/**
	 * 设置 数据内容
	 */
	public void setData(MtopAlicomTaowifiPoiWifiAddResponseData data) {
		Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}

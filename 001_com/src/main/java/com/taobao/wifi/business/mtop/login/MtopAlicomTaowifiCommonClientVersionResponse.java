/*
 * Response wrapper for the client version API. getData hands back the same payload object as
 * getTypedData, which is null until setData stores one.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 获取版本信息mtop接口
 * 
 */
public class MtopAlicomTaowifiCommonClientVersionResponse extends BaseOutDo{
	
	private MtopAlicomTaowifiCommonClientVersionResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiCommonClientVersionResponseData getTypedData(){
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiCommonClientVersionResponseData data){
		this.data = data;
	}
}

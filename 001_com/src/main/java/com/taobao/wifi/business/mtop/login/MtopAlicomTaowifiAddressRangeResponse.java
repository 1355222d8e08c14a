/*
 * Response wrapper for the address range API. getData and getTypedData return the same data field,
 * which stays null until setData is called.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 获取地址段信息
 * 
 */
public class MtopAlicomTaowifiAddressRangeResponse extends BaseOutDo{
	
	private MtopAlicomTaowifiAddressRangeResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiAddressRangeResponseData getTypedData(){
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiAddressRangeResponseData data){
		this.data = data;
	}
}

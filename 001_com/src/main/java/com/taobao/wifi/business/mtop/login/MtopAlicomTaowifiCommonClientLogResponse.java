/*
 * Response wrapper for the client log API. getData returns the result of getTypedData, the single
 * data field set through setData.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiCommonClientLogResponse extends BaseOutDo{
    private MtopAlicomTaowifiCommonClientLogResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiCommonClientLogResponseData getTypedData(){
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiCommonClientLogResponseData data){
		this.data = data;
	}
}

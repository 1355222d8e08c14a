/*
 * Response wrapper for the ping API. getData overrides the BaseOutDo accessor by delegating to
 * getTypedData, so both return the same field.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiCommonClientPingResponse extends BaseOutDo{
    private MtopAlicomTaowifiCommonClientPingResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiCommonClientPingResponseData getTypedData(){
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiCommonClientPingResponseData data){
		this.data = data;
	}
}

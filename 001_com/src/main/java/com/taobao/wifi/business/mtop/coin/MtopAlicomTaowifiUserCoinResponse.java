/*
 * Response wrapper for the user coin API. getData delegates to getTypedData, so both return the
 * same data object, which is null until setData is called.
 */
package com.taobao.wifi.business.mtop.coin;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomTaowifiUserCoinResponse extends BaseOutDo{
    private MtopAlicomTaowifiUserCoinResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiUserCoinResponseData getTypedData(){
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiUserCoinResponseData data){
		this.data = data;
	}
}

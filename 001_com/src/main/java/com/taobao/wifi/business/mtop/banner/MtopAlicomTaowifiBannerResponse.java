/*
 * Typed response wrapper for the banner API. The getData override returns whatever getTypedData
 * returns, so both read the same single data field.
 */
package com.taobao.wifi.business.mtop.banner;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 轮播图片
 * 
 */
public class MtopAlicomTaowifiBannerResponse extends BaseOutDo{
	
	private MtopAlicomTaowifiBannerResponseData data;
	
	@Override
	public Object getData(){
		return getTypedData();
	}

	public MtopAlicomTaowifiBannerResponseData getTypedData(){
		// Returns null until setData has stored a payload.
		return this.data;
	}
	
	public void setData(MtopAlicomTaowifiBannerResponseData data){
		this.data = data;
	}
}

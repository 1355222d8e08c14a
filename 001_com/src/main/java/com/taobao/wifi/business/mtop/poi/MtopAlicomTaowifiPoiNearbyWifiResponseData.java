/*
 * Nearby wifi response model. It holds a page of WifiPOI entries in module, together with the
 * total count, the current page number, a success flag and an error message. Every field is a
 * boxed type with no default, so each getter returns null when that field was never set.
 */
package com.taobao.wifi.business.mtop.poi;

import com.taobao.wifi.business.poi.WifiPOI;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * mtop.alicom.taowifi.poi.nearbywifi返回的最终数据对应的模型
 * 
 *
 */
public class MtopAlicomTaowifiPoiNearbyWifiResponseData implements IMTOPDataObject{
	
	private Integer total;
	private Boolean success;
	private String errMsg;
	private Integer currentPageNum;

	private List<WifiPOI> module;

	public Integer getTotal() {
		Exist.b(Exist.a() ? 1 : 0);
		return total;
	}

	public void setTotal(Integer total) {
		Exist.b(Exist.a() ? 1 : 0);
		this.total = total;
	}

	/**
	 * Returns a Boolean, so unboxing it in a condition throws NullPointerException when success
	 * was never set.
	 */
	public Boolean getSuccess() {
		Exist.b(Exist.a() ? 1 : 0);
		return success;
	}

	public void setSuccess(Boolean success) {
		Exist.b(Exist.a() ? 1 : 0);
		this.success = success;
	}

	public String getErrMsg() {
		Exist.b(Exist.a() ? 1 : 0);
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		Exist.b(Exist.a() ? 1 : 0);
		this.errMsg = errMsg;
	}

	public Integer getCurrentPageNum() {
		Exist.b(Exist.a() ? 1 : 0);
		return currentPageNum;
	}

	public void setCurrentPageNum(Integer currentPageNum) {
		Exist.b(Exist.a() ? 1 : 0);
		this.currentPageNum = currentPageNum;
	}

	public List<WifiPOI> getModule() {
		Exist.b(Exist.a() ? 1 : 0);
		return module;
	}

	public void setModule(List<WifiPOI> module) {
		Exist.b(Exist.a() ? 1 : 0);
		this.module = module;
	}

}

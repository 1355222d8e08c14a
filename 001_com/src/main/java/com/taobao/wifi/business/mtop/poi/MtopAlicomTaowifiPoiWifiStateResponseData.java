/*
 * Holds the list of WifiState entries a state query returns; the same list reference is stored and
 * handed back, null until setResult runs.
 */
package com.taobao.wifi.business.mtop.poi;

import com.taobao.wifi.business.poi.WifiState;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

public class MtopAlicomTaowifiPoiWifiStateResponseData implements IMTOPDataObject {
	 private List<WifiState> result;

	public List<WifiState> getResult() {
		Exist.b(Exist.a() ? 1 : 0);
		return result;
	}

	public void setResult(List<WifiState> result) {
		Exist.b(Exist.a() ? 1 : 0);
		this.result = result;
	}
}

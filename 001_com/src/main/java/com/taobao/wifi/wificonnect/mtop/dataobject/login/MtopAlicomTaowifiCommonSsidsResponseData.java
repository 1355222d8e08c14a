package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Payload holding a list of ApSsid entries; the list starts empty rather than null, though
 * setResult can replace it with any list, including null.
 */
public class MtopAlicomTaowifiCommonSsidsResponseData implements IMTOPDataObject {
	private List<ApSsid> result = new ArrayList<ApSsid>();

	/**
	 * @return the result
	 */
	public List<ApSsid> getResult() {
		return result;
	}

	public void setResult(List<ApSsid> result) {
		this.result = result;
	}
}

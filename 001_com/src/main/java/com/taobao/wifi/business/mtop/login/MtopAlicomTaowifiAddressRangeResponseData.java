/*
 * Payload of the address range response, holding a list of AddressRangeInfo entries.
 */
package com.taobao.wifi.business.mtop.login;

import com.taobao.wifi.business.dns.AddressRangeInfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiAddressRangeResponseData implements IMTOPDataObject {
	/**
	 * Has no initializer, so getResult returns null until setResult runs, unlike the banner list.
	 */
	private List<AddressRangeInfo> result;

	public List<AddressRangeInfo> getResult() {
		return result;
	}

	public void setResult(List<AddressRangeInfo> result) {
		this.result = result;
	}

}

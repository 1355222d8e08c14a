/*
 * Payload of the banner response, holding the list of banner entries.
 */
package com.taobao.wifi.business.mtop.banner;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiBannerResponseData implements IMTOPDataObject {

	/**
	 * Starts as an empty list, so getResult is non-null unless setResult is given null. The setter
	 * keeps the list it receives rather than copying it.
	 */
	private List<MtopAlicomTaowifiBannerResponseBanner> result = new ArrayList<MtopAlicomTaowifiBannerResponseBanner>();

	public List<MtopAlicomTaowifiBannerResponseBanner> getResult() {
		return result;
	}

	public void setResult(List<MtopAlicomTaowifiBannerResponseBanner> result) {
		this.result = result;
	}

}

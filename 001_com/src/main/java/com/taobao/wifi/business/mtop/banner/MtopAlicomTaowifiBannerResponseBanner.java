/*
 * One banner entry: a picture string and a url string, both null until their setters run.
 */
package com.taobao.wifi.business.mtop.banner;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiBannerResponseBanner implements IMTOPDataObject {

	private String picture;

	private String url;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}

/*
 * Payload of the client version reply. It holds a version, a download URL, an update type, a
 * client code, an ssidVersion string, an ad URL and a string-to-string map named h5URL, each with
 * a getter and a setter.
 */
package com.taobao.wifi.business.mtop.login;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiCommonClientVersionResponseData implements IMTOPDataObject{
	private String clientVersion = null;
	private String clientDownloadURL = null;
   /**
    * An int with no initializer, so getUpdateType returns 0 until setUpdateType is called.
    */
   private int updateType;
	private String clientCode = null;
	private String ssidVersion ;
	private String adURL;
	/**
	 * setH5URL stores the map by reference and getH5URL returns it as is, so later changes to the
	 * caller's map show up here. It is null until set.
	 */
	private Map<String, String> h5URL;
	
	public String getClientVersion() {
		return clientVersion;
	}
	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}
	public String getClientDownloadURL() {
		return clientDownloadURL;
	}
	public void setClientDownloadURL(String clientDownloadURL) {
		this.clientDownloadURL = clientDownloadURL;
	}
	public String getClientCode() {
		return clientCode;
	}
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}
	public String getSsidVersion() {
		return ssidVersion;
	}
	public void setSsidVersion(String ssidVersion) {
		this.ssidVersion = ssidVersion;
	}
	public String getAdURL() {
		return adURL;
	}
	public void setAdURL(String adURL) {
		this.adURL = adURL;
	}
	public Map<String, String> getH5URL() {
		return h5URL;
	}
	public void setH5URL(Map<String, String> h5url) {
		h5URL = h5url;
	}
	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
	public int getUpdateType(){
		return updateType;
	}
}

/*
 * Holds the parameters of the login call as a mutable bean: a fixed API name and version, two
 * flags that default to true, and seven device and network strings that start null. Every field
 * has a plain getter and setter with no checks, so nothing here stops the object from being used
 * while its strings are still null.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomTaowifiLoginRequest implements IMTOPDataObject {
    /**
     * Together with VERSION this names the remote call; both can be replaced through their
     * setters, and then the values no longer match the name of this class.
     */
    private String API_NAME = "mtop.alicom.taowifi.login";
    private String VERSION = "1.0";
    /**
     * Both flags default to true and are read through is-getters, the usual bean form for boolean
     * properties.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * The seven request strings start null and are never validated; a setter given null or an
     * empty string stores it unchanged.
     */
    private String equipId = null;
    private String equipName = null;
    private String redirectURL = null;
    private String equipMac = null;
    private String ssid = null;
    private String apMac = null;
    private String ip = null;
    
    public String getAPI_NAME() {
        return API_NAME;
    }
    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }
    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }
    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }
    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }
    public String getEquipId() {
        return equipId;
    }
    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }
    public String getEquipName() {
        return equipName;
    }
    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }
    public String getRedirectURL() {
        return redirectURL;
    }
    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }
    public String getEquipMac() {
        return equipMac;
    }
    public void setEquipMac(String equipMac) {
        this.equipMac = equipMac;
    }
    public String getSsid() {
        return ssid;
    }
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
    public String getApMac() {
        return apMac;
    }
    public void setApMac(String apMac) {
        this.apMac = apMac;
    }
    public String getIp() {
        return ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
}

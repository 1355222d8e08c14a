/*
 * Parameter object for the mtop call mtop.alicom.taowifi.login, version 1.0, with ecode and
 * session flags defaulting to true. It carries device id, device name, device mac, ssid, AP mac,
 * IP and a redirect URL, each null until set.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.login 请求参数
 */
public class MtopAlicomTaowifiLoginRequest implements IMTOPDataObject {

    /**
     * mtop name
     */
    private String API_NAME = "mtop.alicom.taowifi.login";

    /**
     * mtop name version
     */
    private String VERSION = "1.0";

    /**
     * mtop api need ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * mtop api need session
     */
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * The API name, version and both flags are instance fields, so a setter overrides them for
     * this object alone and new objects start from the defaults.
     */
    public void setAPI_NAME(String aPI_NAME) {
        API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        NEED_SESSION = nEED_SESSION;
    }

    /**
     * equip_id
     */
    private String equipId = null;

    /**
     * equip_name
     */
    private String equipName = null;

    /**
     * redirectURL
     */
    private String redirectURL = null;

    /**
     * equip_mac
     */
    private String equipMac = null;

    /**
     * ssid
     */
    private String ssid = null;

    /**
     * ap_mac
     */
    private String apMac = null;

    /**
     * ip
     */
    private String ip = null;

    /**
     * Device id is the one parameter shared by every request in this package, logout included.
     */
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

    /**
     * Redirect URL is the only parameter here that the clientLogin, clientLoginAck and login.ack
     * requests do not carry.
     */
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

    /**
     * Ssid, AP mac and IP are also sent by the login.ack request; no format is checked when they
     * are set.
     */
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

/*
 * Parameter object for the mtop call mtop.alicom.taowifi.login.ack, version 1.0, with ecode and
 * session flags defaulting to true. It carries a device id, ssid, AP mac and IP, all null until
 * set.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.login.ack 请求参数
 */
public class MtopAlicomTaowifiLoginAckRequest implements IMTOPDataObject {

    /**
     * mtop api name
     */
    private String API_NAME = "mtop.alicom.taowifi.login.ack";

    /**
     * mtop api version
     */
    private String VERSION = "1.0";

    /**
     * mtop api need ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * mtop need session
     */
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * These settings are per-instance fields, so overriding the API name or version here affects
     * only this request.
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
     * DEVICE_ID
     */
    private String equipId = null;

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
     * The same four values appear in the login request; this ack sends them without the device
     * name, device mac or redirect URL.
     */
    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * AP mac and IP are plain strings; no format is checked when they are set.
     */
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

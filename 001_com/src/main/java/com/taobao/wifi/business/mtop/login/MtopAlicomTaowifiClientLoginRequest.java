/*
 * Parameter object for the mtop call mtop.alicom.taowifi.clientLogin, version 1.0, with ecode and
 * session flags defaulting to true. Its only business parameters are a device id and an ssid, both
 * null until set.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.clientLogin 请求参数
 */
public class MtopAlicomTaowifiClientLoginRequest implements IMTOPDataObject {

    /**
     * mtop login name
     */
    private String API_NAME = "mtop.alicom.taowifi.clientLogin";

    /**
     * mtop login version
     */
    private String VERSION = "1.0";

    /**
     * mtop login need ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * mtop login need session
     */
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * Setters for the name, version and flags change this instance only, since these are ordinary
     * fields rather than static constants.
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
     * ssid
     */
    private String ssid = null;

    /**
     * Compared with mtop.alicom.taowifi.login, this request sends no device name, device mac, AP
     * mac, IP or redirect URL.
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

}

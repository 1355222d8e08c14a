/*
 * Parameter object for the mtop call mtop.alicom.taowifi.logout, version 1.0, with ecode and
 * session flags defaulting to true; its only business parameter is the device id, null until set.
 */
package com.taobao.wifi.business.mtop.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop.alicom.taowifi.logout 请求参数
 */
public class MtopAlicomTaowifiLogoutRequest implements IMTOPDataObject {

    /**
     * mtopName
     */
    private String API_NAME = "mtop.alicom.taowifi.logout";

    /**
     * version
     */
    private String VERSION = "1.0";

    /**
     * need ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * need session
     */
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    /**
     * These four settings are ordinary instance fields, so changing one affects only this request
     * object.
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
     * Logout sends no ssid or network details, only the device id.
     */
    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

}

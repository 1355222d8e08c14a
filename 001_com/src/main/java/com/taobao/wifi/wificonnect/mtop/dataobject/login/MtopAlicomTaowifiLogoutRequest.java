/*
 * Holds the parameters of the logout call: a fixed API name and version, two flags that default to
 * true, and an equipment id that starts null. Every field has a getter and setter that store
 * values without checks.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 请求logout接口的DataObject
 * 
 */
public class MtopAlicomTaowifiLogoutRequest implements IMTOPDataObject {
    /**
     * Name and version together identify the remote call, and both stay replaceable through their
     * setters.
     */
    private String API_NAME = "mtop.alicom.taowifi.logout";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * The only value specific to this request; it stays null unless setEquipId is called.
     */
    private String equipId = null;
    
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
}

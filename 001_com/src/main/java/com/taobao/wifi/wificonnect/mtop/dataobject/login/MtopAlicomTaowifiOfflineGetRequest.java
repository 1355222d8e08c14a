/*
 * Holds the parameters of the offline lookup call, which has no values of its own: only the API
 * name, version and two flags, all with defaults. Each has a plain getter and setter, so a new
 * instance is complete as soon as it is constructed.
 */
package com.taobao.wifi.wificonnect.mtop.dataobject.login;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 请求offline接口的DataObject
 * 
 */
public class MtopAlicomTaowifiOfflineGetRequest implements IMTOPDataObject {
    /**
     * 服务名称 必须
     */
    private String API_NAME = "mtop.alicom.taowifi.offline.get";

    /**
     * 版本号
     */
    private String VERSION = "1.0";

    /**
     * 是否需要ecode
     */
    private boolean NEED_ECODE = true;

    /**
     * 是否需要session
     */
    private boolean NEED_SESSION = true;

    /**
     * The setters let a caller point this object at another name or version; nothing checks that
     * the pair still matches a real call.
     */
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

}

/*
 * Describes the server logout call as a plain data object: the API name, version, flags for
 * encoding and for needing a login session, and the umid token. LogoutBusiness sets only the
 * token, so the other fields keep these defaults.
 */
package com.taobao.login4android.biz.logout.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 注销接口
 *
 */
public class ComTaobaoMtopLoginLogoutRequest implements IMTOPDataObject{

    /**
     * These are instance fields rather than constants, so each request object can have its own
     * name and version changed through the setters.
     */
    private String API_NAME = "com.taobao.mtop.login.logout";
    private String VERSION = "2.1";
    private boolean NEED_ECODE = false;
    /**
     * True marks the logout call as one that is sent with the current login session.
     */
    private boolean NEED_SESSION =true;
    /**
     * Stays null until setUmidToken is called.
     */
    private String umidToken = null;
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

    public String getUmidToken() {
        return umidToken;
    }

    public void setUmidToken(String umidToken) {
        this.umidToken = umidToken;
    }
}

/*
 * Holds the parameters of the MTOP mockLogin call. Every field is private, so callers read and
 * change the API name, version, need flags, device key, nick, apdid and umidToken only through the
 * paired getters and setters. Unlike the autoLogin request, it carries a nick instead of a user id
 * and token, and marks the call as not needing a session.
 */
package com.taobao.wifi.app.login.biz.easylogin.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * MTOP mockLogin接口请求
 *
 */
public class ComTaobaoMtopLoginMockLoginRequest implements IMTOPDataObject {

    /**
     * Held per instance, so calling setAPI_NAME on one request leaves every other request
     * unchanged.
     */
    private String API_NAME  = "com.taobao.mtop.login.mockLogin";    
    private String VERSION   = "1.0";                    
    private boolean NEED_ECODE    = false;                   
    /**
     * False by default, so this call is flagged as made without an existing session;
     * setNEED_SESSION can change that per instance.
     */
    private boolean NEED_SESSION    = false;                  

    public String getAPI_NAME() {
        Exist.b(Exist.a() ? 1 : 0);
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        Exist.b(Exist.a() ? 1 : 0);
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        Exist.b(Exist.a() ? 1 : 0);
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        Exist.b(Exist.a() ? 1 : 0);
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        Exist.b(Exist.a() ? 1 : 0);
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        Exist.b(Exist.a() ? 1 : 0);
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        Exist.b(Exist.a() ? 1 : 0);
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        Exist.b(Exist.a() ? 1 : 0);
        this.NEED_SESSION = NEED_SESSION;
    }

    /**
     * Each identifier below starts as null and stays null unless its setter is called before the
     * request is used.
     */
    private String deviceKey = null;
    /**
    * 登录昵称
    */
    private String nick = null;
    private String apdid = null;
    private String umidToken = null;
    

    public String getDeviceKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        Exist.b(Exist.a() ? 1 : 0);
        this.deviceKey = deviceKey;
    }
    
    public String getNick() {
        Exist.b(Exist.a() ? 1 : 0);
        return nick;
    }

    public void setNick(String nick) {
        Exist.b(Exist.a() ? 1 : 0);
        this.nick = nick;
    }
    
    public String getApdid() {
        Exist.b(Exist.a() ? 1 : 0);
        return apdid;
    }

    public void setApdid(String apdid) {
        Exist.b(Exist.a() ? 1 : 0);
        this.apdid = apdid;
    }
    
    public String getUmidToken() {
        Exist.b(Exist.a() ? 1 : 0);
        return umidToken;
    }

    public void setUmidToken(String umidToken) {
        Exist.b(Exist.a() ? 1 : 0);
        this.umidToken = umidToken;
    }
    
    
}

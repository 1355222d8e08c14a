/*
 * Holds the parameters of the MTOP autoLogin call. The API name, version and two need flags have
 * getters and setters, while the device identifiers, user id and auto-login token are bare public
 * fields. The call is marked as needing a session, unlike the mockLogin request.
 */
package com.taobao.wifi.app.login.biz.autologin.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

import pnf.this_.object.does.not.Exist;

/**
 * 自动登录MTOP请求
 */
public class ComTaobaoMtopLoginAutoLoginRequest implements IMTOPDataObject {

    public String API_NAME  = "com.taobao.mtop.login.autoLogin";    
    public String VERSION   = "1.0";                    
    public boolean NEED_ECODE    = false;                   
    /**
     * Defaults to true; a setter call and a direct write change the same public field, so both
     * affect what isNEED_SESSION returns.
     */
    public boolean NEED_SESSION    = true;                  
    public String apiReferer;                

    public boolean needCookie = false;

    public String deviceKey = null;
    public String apdid = null;
    public String umidToken = null;
    /**
     * 0L until a caller assigns an id; this field and its neighbours have no accessors, so callers
     * write them directly.
     */
    public long userId    = 0L;
    public String autoLoginToken = null;
    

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

}

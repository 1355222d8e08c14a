/*
 * Typed response wrapper for autoLogin: getData is overridden to return the same
 * ComTaobaoMtopLoginAutoLoginResponseData that getResponseData returns, which stays null until
 * setData stores one.
 */
package com.taobao.wifi.app.login.biz.autologin.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * 自动登录MTOP返回
 */
public class ComTaobaoMtopLoginAutoLoginResponse extends BaseOutDo{
    private ComTaobaoMtopLoginAutoLoginResponseData data;
    
     @Override
    public Object getData(){
        Exist.b(Exist.a() ? 1 : 0);
        return this.getResponseData();
    }
    
     public ComTaobaoMtopLoginAutoLoginResponseData getResponseData(){
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(ComTaobaoMtopLoginAutoLoginResponseData data) {
        Exist.b(Exist.a() ? 1 : 0);
        this.data = data;
    }

}

/*
 * Typed response wrapper for mockLogin: getData is overridden to return the same
 * ComTaobaoMtopLoginMockLoginResponseData that getResponseData returns, which is null until
 * setData stores one.
 */
package com.taobao.wifi.app.login.biz.easylogin.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

/**
 * MTOP mockLogin接口返回
 *
 */
public class ComTaobaoMtopLoginMockLoginResponse extends BaseOutDo{
    private ComTaobaoMtopLoginMockLoginResponseData data;
    
     @Override
    public Object getData(){
        Exist.b(Exist.a() ? 1 : 0);
        return this.getResponseData();
    }
    
     public ComTaobaoMtopLoginMockLoginResponseData getResponseData(){
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(ComTaobaoMtopLoginMockLoginResponseData data) {
        Exist.b(Exist.a() ? 1 : 0);
        this.data = data;
    }

}

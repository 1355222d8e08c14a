package com.alipay.aliusergw.biz.shared.processer.login;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the login gateway's login result, written from the fields its readers use
 * (SsoLoginCaller; the tree's LoginBusiness and LoginFragment). data is the JSON of the app's
 * LoginInfo (sid, userId, ecode, nick, cookies, autoLoginToken ...).
 */
public class UnifyLoginRes implements Serializable {
    private static final long serialVersionUID = 1L;

    public String code;
    public String msg;
    public String data;
    public String ssoToken;
    public String taobaoNick;
    public String headImg;
    public String tbLoginId;
    public String alipayLoginId;
    public String token;
    public String scene;
    public String h5Url;
    public String checkCodeId;
    public String checkCodeUrl;
    public Map<String, String> extMap;
}

/*
 * Holds the data of one login session: identifiers, tokens, nick, avatar link, cookies, and expiry
 * and login times, all in public mutable fields.
 */
package com.taobao.wifi.app.login;

/**
 * 登录相关信息
 */
public class LoginInfo {
    public String   sid;
    public String   userId;
    public String   ecode;
    public String   ssoToken;
    public String   nick;
    public String   headPicLink;
    public long     expires;
    public long     loginTime;
    public long     havanaId;
    public String   havanaSsoToken;
    public String[] cookies;
    public String autoLoginToken;

}

/*
 * Plain mutable holder for one login result: who logged in (user id, nick, sid, tokens, avatar
 * link), the cookies to inject, the security ecode, extra attributes and the session timing. Every
 * field is public with no accessors, so callers fill and read it directly. Reference fields start
 * null and the two timing longs start at zero.
 */
package com.taobao.wifi.app.login.biz.auth;

import java.util.Map;

public class LoginData {
    /**
     * 自动登录token
     */
    public String autoLoginToken = null;
    /**
     * 需要注入的cookie列表
     */
    public String[] cookies = null;
    /**
     * 安全策略用的额外参数ecode
     */
    public String ecode = null;

    /**
     * 扩展属性
     */
    public Map<String, Object> extendAttribute;

    /**
     * 会话有效期
     */
    public long expires = 0;

    /**
     * 登录时间
     */
    public long logintime = 0;

    /**
     * 登录的用户昵称
     */
    public String nick = null;
    /**
     * 头像链接
     */
    public String headPicLink;

    /**
     * 用户的sid
     */
    public String sid = null;

    /**
     * sso token
     */
    public String ssoToken;
    /**
     * 用户的userid
     */
    public String userId = null;
}

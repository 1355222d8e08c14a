/*
 * Declares the contract for a login session holder. It covers accessors for the sid, user id,
 * nick, avatar link, ecode and the SSO and login tokens. It also covers operations that clear the
 * whole session, only its cookies, or the auto-login data, and that keep an appended event trace.
 */
package com.taobao.login4android.session;

/**
 * Every identifier and the login time are exchanged as strings. The expiry time is a long, and the
 * comment-token flag is a boolean.
 */
public interface ISession {
    /**
     * The old nick, old sid and old user id have getters but no setters in this contract.
     */
    String getOldNick();

    String getSid();

    void setSid(String sid);

    void setLoginTime(String loginTime);

    String getLoginTime();

    void setUserName(String userName);

    String getUserName();

    void setUserId(String userId);

    String getUserId();

    void setNick(String nick);

    String getNick();

    void setHeadPicLink(String headPicLink);

    String getHeadPicLink();

    void setEcode(String ecode);

    String getEcode();

    /**
     * 注入cookie
     */
    void injectCookie(String[] cookieNames, String[] cookies);

    /**
     * 获取oldSid
     */
    String getOldSid();

    /**
     * 获取oldUserId
     */
    String getOldUserId();

    /**
     * 获取SsoToken
     */
    String getSsoToken();

    /**
     * 设置SsoToken
     */
    void setSsoToken(String ssoToken);

    /**
     * 设置LoginToken
     */
    void setLoginToken(String loginToken);

    /**
     * 获取LoginToken
     */
    String getLoginToken();

    /**
     * 评论token标记是否已使用
     */
    void setCommentTokenUsed(boolean isused);

    /**
     * 查询评论token是否被使用
     */
    boolean isCommentTokenUsed();

    /**
     * 记录sessionExpiredTime
     */
    void setSessionExpiredTime(long time);

    /**
     * 获取sessionExpiredTime
     */
    long getSessionExpiredTime();

    /**
     * 检查登录session是否有效
     */
    boolean checkSessionValid();

    /**
     * 清除自动登录信息
     */
    void clearAutoLoginInfo();

    /**
     * 清除session信息。
     */
    void clearSessionInfo();

    /**
     * 仅清除session相关的cookie
     */
    void clearSessionOnlyCookie();

    /**
     * 发送清除session广播
     */
    boolean sendClearSessionBroadcast();

    /**
     * 记录eventTrace.
     */
    void appendEventTrace(String eventTrace);

    /**
     * 获取eventTrace.
     */
    String getEventTrace();

     /**
     * 清除eventTrace.
     */
    void removeEventTrace();
}

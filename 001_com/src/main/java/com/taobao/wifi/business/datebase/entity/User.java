/*
 * Logged-in account record whose session credentials are stored encoded. Setters for sid, uid,
 * ecode, ssoToken, autoToken and cookies pass the value through LoginState.getEncodeString before
 * storing it, and the matching getters decode on read. The columns therefore hold the encoded form
 * while callers see plain text; nick, the login times and the share fields are stored as given.
 */
package com.taobao.wifi.business.datebase.entity;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.taobao.wifi.business.login.LoginState;

public class User extends BaseEntity {
	
	/**
	 * firstLoginTime starts at the current epoch milliseconds so its non-null column is filled for
	 * new users; lastLoginTime has no default and must be set before the first write.
	 */
	public User(){
		firstLoginTime = System.currentTimeMillis();
	}

    /**
     * Uniqueness on sid and uid is checked against the encoded values, so queries on these columns
     * need the encoded form rather than the plain one.
     */
    @DatabaseField(canBeNull = false, unique = true, uniqueIndex = true)
    private String sid;

    @DatabaseField(canBeNull = false, unique = true, uniqueIndex = true)
    private String uid;

    /**
     * nick is the one unique column kept unencoded, which lets UserDao.getUserByNick query it with
     * the raw value.
     */
    @DatabaseField(canBeNull = false, unique = true, uniqueIndex = true)
    private String nick;

    @DatabaseField
    private String ecode;

    @DatabaseField
    private String ssoToken;

    @DatabaseField
    private String autoToken;

    @DatabaseField
    private String cookies;

    @DatabaseField(canBeNull = false)
    private Long firstLoginTime;

    /**
     * UserDao.getLastLoginUser orders by this column, so its value decides which account counts as
     * the latest.
     */
    @DatabaseField(canBeNull = false)
    private Long lastLoginTime;

    @DatabaseField
    private Boolean shareCheck;

    @DatabaseField
    private String shareCode;

    public String getSid() {
        return LoginState.getDecodeString (sid);
    }

    public void setSid(String sid) {
        this.sid = LoginState.getEncodeString (sid);
    }

    public String getUid() {
        return LoginState.getDecodeString (uid);
    }

    public void setUid(String uid) {
        this.uid = LoginState.getEncodeString (uid);
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEcode() {
        return LoginState.getDecodeString (ecode);
    }

    public void setEcode(String ecode) {
        this.ecode = LoginState.getEncodeString (ecode);
    }

    public String getSsoToken() {
        return LoginState.getDecodeString (ssoToken);
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = LoginState.getEncodeString (ssoToken);
    }

    public String getAutoToken() {
        return LoginState.getDecodeString (autoToken);
    }

    public void setAutoToken(String autoToken) {
        this.autoToken = LoginState.getEncodeString (autoToken);
    }

    public String getCookies() {
        return LoginState.getDecodeString (cookies);
    }

    public void setCookies(String cookies) {
        this.cookies = LoginState.getEncodeString (cookies);
    }

    public Long getFirstLoginTime() {
        return firstLoginTime;
    }

    public void setFirstLoginTime(Long firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Boolean getShareCheck() {
        return shareCheck;
    }

    public void setShareCheck(Boolean shareCheck) {
        this.shareCheck = shareCheck;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}

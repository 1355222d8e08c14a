package com.ali.user.mobile.login.history;

/**
 * Stand-in for the login SDK's login history entry, written from LoginBusiness and LoginFragment.
 */
public class LoginHistory {
    public String loginAccount;
    public long loginTime;
    public String loginType;
    public String headImg;

    public LoginHistory(String loginAccount, long loginTime, String loginType, String headImg) {
        this.loginAccount = loginAccount;
        this.loginTime = loginTime;
        this.loginType = loginType;
        this.headImg = headImg;
    }
}

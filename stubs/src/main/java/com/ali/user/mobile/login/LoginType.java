package com.ali.user.mobile.login;

/**
 * Stand-in for the login SDK's account kinds, written from LoginBusiness and LoginFragment: the
 * type string is what LoginParam.loginType and the history store carry.
 */
public enum LoginType {
    TAOBAO_ACCOUNT("taobao"),
    ALIPAY_ACCOUNT("alipay");

    private final String type;

    LoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

package com.ali.user.mobile.login.param;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the login SDK's login request parameters, written from LoginFragment and
 * LoginBusiness (fields they set and read; passed in the fragment's arguments, so Serializable).
 */
public class LoginParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public String loginAccount;
    public String loginPassword;
    public String loginType;
    public String validateTpye;
    public String checkCodeId;
    public String checkCode;
    public String scene;
    public String token;
    public String tid;
    public String alipayEnvJson;
    public String taobaoEnvJson;
    public Map<String, String> externParams;
}

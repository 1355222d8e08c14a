package com.ali.user.mobile.login.param;

/**
 * Stand-in for the login SDK's validation kinds, written from LoginFragment: by password, or by
 * check code once the server asked for one.
 */
public final class LoginValidType {
    public static final String WITH_PWD = "withpwd";
    public static final String WITH_CHECK = "withcheck";

    private LoginValidType() {
    }
}

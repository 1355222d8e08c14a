package com.ali.user.mobile.register.param;

import java.io.Serializable;

/**
 * Stand-in for the login SDK's registration parameters, written from LoginBusiness (passed to the
 * registration page as an extra).
 */
public class RegistParam implements Serializable {
    private static final long serialVersionUID = 1L;

    public String registAccount;
}

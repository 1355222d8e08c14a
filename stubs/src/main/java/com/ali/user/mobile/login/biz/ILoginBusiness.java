package com.ali.user.mobile.login.biz;

import android.content.Context;

import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.register.param.RegistParam;

/**
 * Stand-in for the login SDK's login-business type, written from the tree's LoginBusiness, which
 * implements it.
 */
public interface ILoginBusiness {
    void reloadCheckCode();

    void login(LoginParam param);

    void toForgetPassword(Context context);

    void toRegist(Context context, RegistParam param);
}

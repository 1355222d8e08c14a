package com.ali.user.mobile.login.filter;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * Stand-in for the login SDK's login-result filter type, written from LoginBusiness, which
 * implements it: true stops the login.
 */
public interface LoginFilter {
    boolean filter(UnifyLoginRes loginRes);
}

package com.ali.user.mobile.login.filter;

import android.graphics.drawable.Drawable;

import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * Stand-in for the login SDK's page-side result callbacks, written from LoginFragment (which
 * implements it) and LoginBusiness (which calls it).
 */
public interface LoginResultFilter {
    void onSuccess(UnifyLoginRes unifyLoginRes);

    void onError(UnifyLoginRes unifyLoginRes);

    void onCheckCodeRefresh(Drawable checkCodeDrawable);

    void onErrorReLogin();
}

package com.ali.user.mobile.app.service;

import com.ali.user.mobile.login.param.LoginParam;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * Stand-in for the login SDK's remote services, written from LoginBusiness. The sign-in service is
 * not rebuilt, and the app holds no request class for an account/password sign-in that the
 * backend replacement could answer, so every login is refused plainly (code REFUSED_CODE, a
 * message the page shows), and the find-password page address is not given (its memo is shown).
 */
public final class BizServiceManager {
    public static final String REFUSED_CODE = "1001";
    public static final String REFUSED_MSG = "登录服务暂不可用，请稍后再试";

    private static final UserLoginService USER_LOGIN_SERVICE = new UserLoginService();
    private static final UrlFetchService URL_FETCH_SERVICE = new UrlFetchService();

    private BizServiceManager() {
    }

    public static UserLoginService getUserLoginService() {
        return USER_LOGIN_SERVICE;
    }

    public static UrlFetchService getUrlFetchService() {
        return URL_FETCH_SERVICE;
    }

    public static final class UserLoginService {
        private UnifyLoginRes refuse(LoginParam param) {
            UnifyLoginRes res = new UnifyLoginRes();
            res.code = REFUSED_CODE;
            res.msg = REFUSED_MSG;
            res.tbLoginId = param == null ? null : param.loginAccount;
            return res;
        }

        public UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam param) {
            return refuse(param);
        }

        public UnifyLoginRes unifyLoginWithAlipayGW(LoginParam param) {
            return refuse(param);
        }
    }

    public static final class UrlFetchService {
        public H5UrlRes foundH5urls(String scene, String rdsData) {
            H5UrlRes res = new H5UrlRes();
            res.resultStatus = 0;
            res.memo = "找回密码服务暂不可用";
            return res;
        }
    }
}

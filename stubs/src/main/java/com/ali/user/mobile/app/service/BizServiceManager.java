package com.ali.user.mobile.app.service;

import com.ali.user.mobile.login.param.LoginParam;
import com.alibaba.fastjson.JSON;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.wifi.app.login.LoginInfo;
import com.taobao.wifi.app.login.biz.auth.LoginData;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginRequest;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.wifi.app.login.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponseData;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

/**
 * Stand-in for the login SDK's remote services, written from LoginBusiness. The sign-in service is
 * not rebuilt: a login opens a session for the typed account at the app's backend through the
 * tree's own mockLogin request (the password is not checked) and answers success, code "200" with
 * data the JSON of the app's LoginInfo; a backend that refuses or can't be reached gives its code
 * and a message the page shows. The find-password page address is not given (its memo is shown).
 */
public final class BizServiceManager {
    public static final String SUCCESS_CODE = "200";
    public static final String UNAVAILABLE_MSG = "登录服务暂不可用，请稍后再试";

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
        private UnifyLoginRes login(LoginParam param) {
            UnifyLoginRes res = new UnifyLoginRes();
            res.tbLoginId = param.loginAccount;
            ComTaobaoMtopLoginMockLoginRequest request = new ComTaobaoMtopLoginMockLoginRequest();
            request.setNick(param.loginAccount);
            MtopResponse response = Mtop.instance(null).build(request, null).reqMethod(MethodEnum.POST).syncRequest();
            if (!response.isApiSuccess()) {
                res.code = response.getRetCode();
                res.msg = response.isNetworkError() || response.isMtopSdkError() ? UNAVAILABLE_MSG : response.getRetMsg();
                return res;
            }
            LoginData model = ((ComTaobaoMtopLoginMockLoginResponseData) MtopConvert
                    .mtopResponseToOutputDO(response, ComTaobaoMtopLoginMockLoginResponse.class).getData()).model;
            LoginInfo info = new LoginInfo();
            info.sid = model.sid;
            info.ecode = model.ecode;
            info.nick = model.nick;
            info.userId = model.userId;
            info.autoLoginToken = model.autoLoginToken;
            info.expires = model.expires;
            info.loginTime = model.logintime;
            res.code = SUCCESS_CODE;
            res.data = JSON.toJSONString(info);
            res.taobaoNick = model.nick;
            return res;
        }

        public UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam param) {
            return login(param);
        }

        public UnifyLoginRes unifyLoginWithAlipayGW(LoginParam param) {
            return login(param);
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

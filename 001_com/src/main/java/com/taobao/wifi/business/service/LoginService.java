package com.taobao.wifi.business.service;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.login4android.session.ISession;
import com.taobao.wifi.app.login.biz.auth.LoginData;
import com.taobao.wifi.app.login.biz.autologin.AutoLoginRequest;
import com.taobao.wifi.app.login.biz.autologin.mtop.ComTaobaoMtopLoginAutoLoginResponse;
import com.taobao.wifi.app.login.biz.autologin.mtop.ComTaobaoMtopLoginAutoLoginResponseData;
import com.taobao.wifi.app.login.session.SessionManager;
import com.taobao.wifi.business.mtop.MtopResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;
import mtopsdk.xstate.XState;

/**
 * 登录服务 (only what the expired-session path of BaseMtopApi calls so far).
 */
public class LoginService {

    private Context context;

    public LoginService(Context context) {
        this.context = context;
    }

    /**
     * Logs the current user (the uid registered with mtop) in again and registers the new session
     * with mtop. The data of a success is the LoginData of the new session.
     */
    public MtopResult autoLogin() {
        String userId = XState.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return MtopResult.errorResult("未登录");
        }
        long uid;
        try {
            uid = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return MtopResult.errorResult("用户ID错误", userId);
        }
        ISession session = SessionManager.getInstance(context);
        MtopResponse response = new AutoLoginRequest().autoLogin(session.getLoginToken(), uid, false, null);
        if (!response.isApiSuccess()) {
            return MtopResult.errorResult(response, response.getResponseCode(), response.getRetCode(), response.getRetMsg());
        }
        BaseOutDo outDo = MtopConvert.mtopResponseToOutputDO(response, ComTaobaoMtopLoginAutoLoginResponse.class);
        Object data = outDo == null ? null : outDo.getData();
        LoginData model = data instanceof ComTaobaoMtopLoginAutoLoginResponseData ? ((ComTaobaoMtopLoginAutoLoginResponseData) data).model : null;
        if (model == null || TextUtils.isEmpty(model.sid)) {
            return MtopResult.errorResult("登录返回错误", response.toString());
        }
        Mtop.instance(context).registerSessionInfo(model.sid, model.ecode, model.userId);
        // The new session is kept, so a restart does not send the expired sid again.
        session.setSid(model.sid);
        session.setEcode(model.ecode);
        session.setUserId(model.userId);
        session.setSessionExpiredTime(model.expires);
        if (!TextUtils.isEmpty(model.autoLoginToken)) {
            session.setLoginToken(model.autoLoginToken);
        }
        return MtopResult.successResult(response, model);
    }
}

package com.taobao.wifi.app.login.biz.autologin;

import com.taobao.wifi.app.login.biz.autologin.mtop.ComTaobaoMtopLoginAutoLoginRequest;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * 自动登录：用保存的autoLoginToken和userId换一个新的会话
 */
public class AutoLoginRequest {

    /**
     * Sends com.taobao.mtop.login.autoLogin and returns the raw response (null never). showUI is
     * the caller's concern: this call shows nothing.
     */
    public MtopResponse autoLogin(String token, long userId, boolean showUI, String apiReferer) {
        ComTaobaoMtopLoginAutoLoginRequest request = new ComTaobaoMtopLoginAutoLoginRequest();
        request.autoLoginToken = token;
        request.userId = userId;
        request.apiReferer = apiReferer;
        return Mtop.instance(null).build(request, null).reqMethod(MethodEnum.POST).retryTime(1).syncRequest();
    }
}

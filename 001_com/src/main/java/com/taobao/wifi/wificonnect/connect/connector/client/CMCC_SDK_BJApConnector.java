/*
 * Logs in through a portal that answers with text messages marked by cmcccs| prefixes rather than
 * named HTML forms. The login request is parsed from the body under the login_req prefix and
 * filled with USER and an encoded PWD. The reply is judged by the cmcccs|login_res|0| marker, and
 * a logout request is built from that login_res reply. Each parse writes into the inherited
 * loginForm or logoutForm field, so verifyLogin expects extractLoginForm to have set loginForm
 * first.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;

import pnf.this_.object.does.not.Exist;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.Map;

public class CMCC_SDK_BJApConnector extends ClientConnector {

    private static final String TAG = CMCC_SDK_BJApConnector.class.getSimpleName();

    /**
     * 登录请求头
     */
    private final String loginRequestPrefix = "cmcccs|login_req";

    /**
     * 登录响应头
     */
    private final String loginResponsePrefix = "cmcccs|login_res";

    /**
     * 登录标志
     */
    private final String loginFormKey = "loginform";

    /**
     * 登录成功标志
     */
    private final String loginSuccessMarker = "cmcccs|login_res|0|";

    public CMCC_SDK_BJApConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    @Override
    public final Result<HttpResponse> handleSuccess(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        return Result.success(portalPage);
    }


    @Override
    public final Result<HttpActionRequest> extractLoginForm(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result<HttpActionRequest> portalResponseResult;
        String msg = portalPage.getBody();
        TaoWifiSdkLog.e(TAG, msg);
        // The body is searched for the login_req prefix, and loginform is passed as the form key.
        portalResponseResult = parseFormByName(loginRequestPrefix, msg, loginFormKey);
        if (portalResponseResult.isSuccess()) {
            loginForm = portalResponseResult.getData();
            loginForm.addParam("USER", apConnector.getUsername());
            loginForm.addParam("PWD", PasswordEncoder.encode(context, apConnector.getPassword()));
            loginForm.setCookie(apConnector.getUserAgent());
        }
        return portalResponseResult;
    }

    @Override
    public final Result verifyLogin(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result pageResult;
        String msg = portalPage.getBody();
        TaoWifiSdkLog.e(TAG, msg);

        // A body containing cmcccs|login_res|0| counts as success. A different value in that
        // field, for example cmcccs|login_res|1|, or no such message at all, gives
        // PORTAL_LOGIN_ERROR.
        if (msg.contains(loginSuccessMarker)) {
            //删除持久化中的密码
            loginForm.getParams().remove("PWD");
            pageResult = Result.success();
        } else {
            pageResult = Result.error(ERROR.PORTAL_LOGIN_ERROR);
        }
        return pageResult;
    }

    @Override
    public final Result<HttpActionRequest> extractLogoutForm(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result<HttpActionRequest> portalResponseResult;
        String msg = portalPage.getBody();
        TaoWifiSdkLog.e(TAG, msg);
        // The logout request is taken from the same reply that carried the login result, found by
        // its login_res prefix.
        portalResponseResult = parseFirstForm(loginResponsePrefix, msg);
        if(portalResponseResult.isSuccess()) {
            logoutForm = portalResponseResult.getData();
            // The logout request carries USER and the encoded PWD again, plus the cookie. The
            // response params are merged in last, so they override any same-named keys.
            logoutForm.addParam("USER", apConnector.getUsername());
            logoutForm.addParam("PWD", PasswordEncoder.encode(context, apConnector.getPassword()));
            logoutForm.setCookie(apConnector.getUserAgent());
            Map<String, String> params = portalPage.getParams();
            logoutForm.getParams().putAll(params);
        }
        return portalResponseResult;

    }
}

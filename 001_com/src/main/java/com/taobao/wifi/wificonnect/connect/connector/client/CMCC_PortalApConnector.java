/*
 * Runs a two-step portal login for an access point. The portal page's login form is filled with
 * the stored username and encoded password and sent, and the form found in the reply is sent as
 * well. The final page is then checked for the logout form. The parsed forms live in the inherited
 * loginForm and logoutForm fields, so extractLoginForm must run before login resends and
 * verifyLogin before extractLogoutForm. On success both forms are stored as JSON on the
 * ApConnector, with the password removed from the login form first.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;

import com.google.gson.Gson;
import pnf.this_.object.does.not.Exist;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.Map;

public class CMCC_PortalApConnector extends ClientConnector {

    /**
     * portal登录表单名
     */
    private final String portalFormName = "portalForm";

    /**
     * 登录表单名
     */
    private final String submitFormName = "submitForm";

    /**
     * 注销表单名
     */
    private final String logoutFormName = "formLogout";


    public CMCC_PortalApConnector(Context context, ApConnector apConnector){
        super(context, apConnector);
    }

    @Override
    public final Result<HttpResponse> handleSuccess(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        return Result.success(portalPage);
    }

    @Override
    public final Result login(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result<HttpActionRequest> loginResult = extractLoginForm(portalPage);
        // page carries the latest outcome, so a failing step's Result becomes the return value and
        // the caller sees which stage stopped the login.
        Result page = loginResult;
        if (loginResult.isSuccess()) {
            //发送登录表单
            page = loginResult.getData().send();
            if (page.isSuccess()) {
                Result<HttpActionRequest> resultResult = parseFirstForm(submitFormName, ((HttpResponse) page.getData()).getBody());
                if (resultResult.isSuccess()) {
                    // The form from the first reply replaces the portal form in loginForm, so this
                    // second form is the one later saved as JSON.
                    loginForm = resultResult.getData();
                    loginForm.setCookie(apConnector.getUserAgent());
                }
                if (resultResult.isSuccess()) {
                    Result<HttpResponse> pageResult = resultResult.getData().send();
                    if (pageResult.isSuccess()) {
                        page = verifyLogin(pageResult.getData());
                        if (page.isSuccess()) {
                            //删除持久化中的密码
                            loginForm.getParams().remove("userPwd");
                            // Saved right after verification, so the login form persists even if
                            // the logout form below cannot be parsed; the method then returns that
                            // parse failure.
                            apConnector.setLoginFormJson(new Gson().toJson(loginForm));
                            connectorStore.saveConnector(apConnector);
                            page = extractLogoutForm(pageResult.getData());
                            if (page.isSuccess()) {
                                apConnector.setLogoutFormJson(new Gson().toJson(logoutForm));
                                connectorStore.saveConnector(apConnector);
                                // Both forms are stored, so an empty success replaces the page
                                // data.
                                page = Result.success();
                            }
                        }
                    } else {
                        page = pageResult;
                    }
                } else {
                    page = resultResult;
                }
            }
        }
        return page;
    }

    @Override
    public final Result<HttpActionRequest> extractLoginForm(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result<HttpActionRequest> portalResponseResult = parseFormByName(portalFormName, portalPage.getBody(), portalFormName);
        if (portalResponseResult.isSuccess()) {
            loginForm = portalResponseResult.getData();
            loginForm.addParam("userName", apConnector.getUsername());
            // The password is encoded with the app context before it is added, so the plain value
            // never enters the form.
            loginForm.addParam("userPwd", PasswordEncoder.encode(context, apConnector.getPassword()));
            loginForm.setCookie(apConnector.getUserAgent());
        }
        return portalResponseResult;
    }

    @Override
    public final Result verifyLogin(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        // A logout form on the returned page means the login went through
        if (!portalPage.getBody().contains(logoutFormName)) {
            return Result.error(ERROR.PORTAL_LOGIN_ERROR);
        }

        return Result.success();
    }

    @Override
    public final Result<HttpActionRequest> extractLogoutForm(HttpResponse portalPage) {
        Exist.b(Exist.a() ? 1 : 0);
        Result<HttpActionRequest> portalResponseResult;
        portalResponseResult = parseFormByName(logoutFormName, portalPage.getBody(), logoutFormName);
        if (portalResponseResult.isSuccess()) {
            logoutForm = portalResponseResult.getData();
            Map<String, String> params = portalPage.getParams();
            // Params carried on the response are merged after parsing, so a key present in both
            // takes the response's value.
            logoutForm.getParams().putAll(params);
        }
        return portalResponseResult;
    }
}

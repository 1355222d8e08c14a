/*
 * Handles a captive portal that marks its pages with pipe-delimited keys. It pulls the login form
 * out of the parking page, fills in the stored username and encoded password, and checks the
 * submit response for the success key. The logout form is the first form on the login result page,
 * with the same credentials plus that page's headers. The loginForm and logoutForm fields it fills
 * are inherited from ClientConnector. execute is a separate forced logout built from fixed
 * parameters.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.Map;

public class CMCC_DefaultApConnector extends ClientConnector {
	private final static String logTag = CMCC_DefaultApConnector.class.getSimpleName();

	public CMCC_DefaultApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}
	
	//停泊页面
	private final String loginRequestKey = "cmcccs|login_req";
	//登录页面表单id
	private final String loginFormKey = "loginform";
	//登录成功页面status值
	private final String loginSuccessKey = "cmcccs|login_res|0|";
	//登录结果页面
	private final String loginResultKey = "cmcccs|login_res";

	@Override
	public final Result<HttpUtils.HttpResponse> handleSuccess(HttpUtils.HttpResponse httpResponse){
		return Result.success(httpResponse);
	}
	
	/**
	 * Looks for the form by name first and falls back to a lookup by id with the same keys.
	 * Credentials are added only on success, so a failed parse returns the parser's error
	 * untouched.
	 */
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpUtils.HttpResponse successResp) {
		String html = successResp.getBody();
		TaoWifiSdkLog.e(logTag,html);
		Result<HttpActionRequest> result = parseFormByName(loginRequestKey, html,
				loginFormKey);
		if (!result.isSuccess()) {
			result = parseFormById(loginRequestKey, html, loginFormKey);
		}
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("USER", apConnector.getUsername());
			loginForm.addParam("PWD", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return result;
	}

	/**
	 * Success depends only on a substring match against the status marker. On success the encoded
	 * password is removed from the held login form, and the other fields stay.
	 */
	@Override
	public final Result verifyLogin(HttpUtils.HttpResponse loginSubmitResult) {
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR);
		String html = loginSubmitResult.getBody();
		TaoWifiSdkLog.e(logTag,html);
		if (html.contains(loginSuccessKey)) {
			loginForm.getParams().remove("PWD");
			result = Result.success();
		}
		return result;
	}
	
	/**
	 * The headers of the response that carried the result page are copied onto the logout request,
	 * together with the username, encoded password and cookie value.
	 */
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpUtils.HttpResponse successResp) {
		String html = successResp.getBody();
		TaoWifiSdkLog.e(logTag,html);
		Result<HttpActionRequest> result = parseFirstForm(loginResultKey, html);
		if (result.isSuccess()) {
			logoutForm = result.getData();
			logoutForm.addParam("USER", apConnector.getUsername());
			logoutForm.addParam("PWD", PasswordEncoder.encode(context, apConnector.getPassword()));
			logoutForm.setCookie(apConnector.getUserAgent());
			Map<String,String> header = successResp.getHeaders();
			logoutForm.setHeaders(header);
		}
		return result;
	}

	/**
	 * Expects objects[0] and objects[1] as non-empty strings, sent as wlanacname and wlanuserip.
	 * An empty value returns an error naming its index, and a non-string leaves the default type
	 * error. The request is a forced LOGOUT POST with fixed client and SSID parameters, and its
	 * send result is returned directly.
	 */
	@Override
	public final Result execute(Object... objects) {
		Result result = Result.error(ERROR.DEFAULT_ERROR,
				"objects 类型不是 String");
		if (objects[0] instanceof String && objects[1] instanceof String) {
			String actype = (String) objects[0];
			if (TextUtils.isEmpty(actype)) {
				result = Result.error(ERROR.DEFAULT_ERROR, "objects[0] is " + actype);
				return result;
			}
	
			String userip = (String) objects[1];
			if (TextUtils.isEmpty(userip)) {
				result = Result.error(ERROR.DEFAULT_ERROR, "objects[1] is " + userip);
				return result;
			}
	
			HttpActionRequest request = new HttpActionRequest();
			request.setUrl("https://221.176.1.140:8090/wlan/eclient.do");
			request.setMethod("post");
			request.addParam("actiontype","LOGOUT");
			request.addParam("clienttype","UE,Android,1.0.0");
			request.addParam("pwdtype","0");
			request.addParam("forceflag","1");
			request.addParam("wlanacname",actype);
			request.addParam("wlanuserip",userip);
			request.addParam("wlanacssid","CMCC-WEB");
			request.setCookie("TAOWIFI");
			result = request.send();
		}
		return result;
	}
}

/*
 * Drives login and logout for a portal whose pages use login.do and logout.do, filling in the
 * page-handling steps of ClientConnector. handleSuccess resubmits the getBasInfo form;
 * extractLoginForm fills in the credentials and keeps the form in loginForm; verifyLogin reads the
 * login reply; extractLogoutForm derives the logout target from the response URL. loginForm and
 * logoutForm are fields shared with the base class, and verifyLogin uses loginForm, so
 * extractLoginForm must have succeeded first. logout falls back to a hand-built logout.do request
 * when the base logout fails.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChinaUnicom_BjApConnector extends ClientConnector{

	public ChinaUnicom_BjApConnector(Context context, ApConnector apItem) {
		super(context, apItem);
	}

	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse response) {
		// If a getBasInfo form is found, it is resent with basPushUrl set to the configured portal
		// URL. If the parse fails, that failed result is returned as is.
		Result result = parseFirstForm("getBasInfo", response.getBody());
		if (result.isSuccess()) {
			HttpActionRequest request = (HttpActionRequest) result.getData();
			request.addParam("basPushUrl", apConnector.getPortalUrl());
			result = request.send();
		}
		return result;
	}
	
	@Override
	public final Result logout() {
		// The base logout runs first. A request is built here only when it fails.
		Result r = super.logout();
		if (!r.isSuccess()) {
			// A fresh login form is fetched so its URL and parameters can seed the logout. If the
			// fetch fails, the earlier loginForm is used, and it may be null.
			Result<HttpActionRequest> currentLoginResult = getLoginForm();
			if (currentLoginResult.isSuccess()) {
				loginForm = currentLoginResult.getData();
			}
			logoutForm = new HttpActionRequest();
			String host = null;
			if (loginForm != null && !TextUtils.isEmpty(loginForm.getUrl())) {
				host = loginForm.getUrl().replace("login.do", "logout.do");
			} else {
				host = "http://" + apConnector.getHostPort() + "/logout.do";
			}
			logoutForm.setUrl(host);
			logoutForm.addParam("username", apConnector.getUsername());

			if (loginForm != null && loginForm.getParams() != null) {
				// These are copied after username is added, so a username already in loginForm
				// replaces the configured one.
				logoutForm.getParams().putAll(loginForm.getParams());
			}
			r = logoutForm.send();
		}
		return r;
	}
	
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpResponse response) {
		Result<HttpActionRequest> result = parseFormById("loginsubmit", response.getBody(), "loginForm");
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("userOpenAddress", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return result;
	}
	
	@Override
	public final Result verifyLogin(HttpResponse response) {
		String html = response.getBody();
		
		// A logout.do link in the reply means the login worked. The password is then removed from
		// loginForm so that the logout fallback, which copies these parameters, does not send it.
		if(html.contains("logout.do")){
			loginForm.getParams().remove("password");
			return Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			// Error text comes from the first li element with class color_e33. If that li is
			// empty, there is no such li, or no element has that class, a plain login error is
			// returned.
			Elements elements = doc.getElementsByClass("color_e33");
			if (elements == null || elements.isEmpty()) {
				return Result.error(ERROR.PORTAL_LOGIN_ERROR);
			}
			for (Element each : elements) {
				if (each == null || !"li".equals(each.tagName().toLowerCase())) {
					continue;
				}
				String errorMessage = each.text();
				if (!TextUtils.isEmpty(errorMessage)) {
					return Result.error(ERROR.PORTAL_LOGIN_ERROR, errorMessage.trim());
				} 
				break;
			}
			
			return Result.error(ERROR.PORTAL_LOGIN_ERROR);
		}
	}
	
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpResponse response) {
		Result<HttpActionRequest> result = parseFormById("logout.do", response.getBody(), "loginForm");
		if (result.isSuccess()) {
			logoutForm = result.getData();
			logoutForm.setHeaders(response.getHeaders());
			String host = response.getUrl().toString().replace("login.do", "logout.do");
			logoutForm.setUrl(host);
		}
		return result;
	}
}

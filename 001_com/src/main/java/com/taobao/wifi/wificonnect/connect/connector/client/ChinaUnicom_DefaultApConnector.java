/*
 * Handles login and logout for a portal that uses login.do and logout.do, filling in the
 * ClientConnector steps. It differs from the Bj variant in three ways: handleSuccess passes the
 * response through when there is no getBasInfo form, the login form is found by its username field
 * and takes the response headers, and the logout URL is rebuilt without the query string.
 * extractLoginForm stores the filled form in the shared loginForm field, which verifyLogin and the
 * logout fallback later read. logout tries the base logout first and only builds its own logout.do
 * request when that fails.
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

import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChinaUnicom_DefaultApConnector extends ClientConnector {
	
	public ChinaUnicom_DefaultApConnector(Context context, ApConnector apItem) {
		super(context, apItem);
	}

	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse response) {
		Result<HttpActionRequest> result = parseFirstForm("getBasInfo", response.getBody());
		// If there is no getBasInfo form, the original response counts as the success result
		// instead of an error.
		if (!result.isSuccess()) {
			return Result.success(response);
		}
		HttpActionRequest request = result.getData();
		// The form is resent with basPushUrl set to the configured portal URL, and the reply to
		// that request becomes the result.
		request.addParam("basPushUrl", apConnector.getPortalUrl());
		return request.send();
	}
	
	@Override
	public final Result logout() {
		Result r = super.logout();
		if (!r.isSuccess()) {
			// The login form is refetched so the logout can reuse its URL and parameters. If the
			// fetch fails, the older loginForm, which may be null, is kept.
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
				// The login parameters are copied last, so they override the username added above.
				logoutForm.getParams().putAll(loginForm.getParams());
			}
			r = logoutForm.send();
		}
		return r;
	}
	
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpResponse response) {
		Result<HttpActionRequest> result = parseFormById("username", response.getBody(), "loginForm");
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("userOpenAddress", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
			// The response headers are carried over onto the login request.
			loginForm.setHeaders(response.getHeaders());
		}
		return result;
	}
	
	@Override
	public final Result verifyLogin(HttpResponse response) {
		String html = response.getBody();
		
		// A logout.do link in the reply marks success. The password is then dropped from loginForm
		// because logout copies its parameters.
		if(html.contains("logout.do")){
			loginForm.getParams().remove("password");
			return Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			// Only the first li with class color_e33 is read. If it is blank, or no matching
			// element exists, the error carries no message.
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
			URL url = response.getUrl();
			String host = url.getProtocol() + "://" + url.getAuthority() + url.getPath().replace("login.do", "logout.do");
			logoutForm.setUrl(host);
		}
		return result;
	}
}

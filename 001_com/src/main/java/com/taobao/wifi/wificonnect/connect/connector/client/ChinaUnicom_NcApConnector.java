/*
 * Handles login and logout for a portal that uses login.do, with the logout target taken from
 * script variables in the page. extractLoginForm fills the loginForm field with the credentials
 * and a domain field. verifyLogin uses that field after a reply that mentions logout.do.
 * extractLogoutForm builds its request by scraping two quoted JavaScript values instead of parsing
 * a form. logout tries the base logout and, on failure, posts to host:port/logout.do using any
 * login form it can get.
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

public class ChinaUnicom_NcApConnector extends ClientConnector {

	public ChinaUnicom_NcApConnector(Context context, ApConnector apItem) {
		super(context, apItem);
	}

	@Override
	public final Result logout() {
		// The fallback runs only when the base logout fails.
		Result r = super.logout();
		if (!r.isSuccess()) {
			Result<HttpActionRequest> currentLoginResult = getLoginForm();
			if (currentLoginResult.isSuccess()) {
				loginForm = currentLoginResult.getData();
			}
			logoutForm = new HttpActionRequest();
			// Unlike the Bj and Default variants, the fallback URL is always built from host:port
			// and never derived from the login form's URL.
			String host = "http://" + apConnector.getHostPort() + "/logout.do";
			logoutForm.setUrl(host);
			logoutForm.addParam("username", apConnector.getUsername());

			if (loginForm != null && loginForm.getParams() != null) {
				// Login parameters are merged in after username, so they take precedence on any
				// key clash.
				logoutForm.getParams().putAll(loginForm.getParams());
			}
			r = logoutForm.send();
		}
		return r;
	}

	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpResponse response) {
		//parse login form
		Result<HttpActionRequest> result = parseFormById("username", response.getBody(), "loginForm");
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("domain", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return result;
	}
	
	@Override
	public final Result verifyLogin(HttpResponse response) {
		String html = response.getBody();
		if (html.contains("logout.do")) {
			// The password is removed from the stored form on success so the logout fallback,
			// which copies these parameters, does not send it.
			loginForm.getParams().remove("password");
			return Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			// The first li element with class color_e33 supplies the error text. If it is empty or
			// missing, a plain PORTAL_LOGIN_ERROR is returned.
			Elements elements = doc.getElementsByClass("color_e33");
			if (elements == null || elements.isEmpty()) {
				return Result.error(ERROR.PORTAL_LOGIN_ERROR);
			}
			for (Element each : elements) {
				if (each == null || !"li".equals(each.tagName().toLowerCase())) {
					continue;
				}
				String error = each.text();
				if (!TextUtils.isEmpty(error)) {
					return Result.error(ERROR.PORTAL_LOGIN_ERROR, error.trim());
				} 
				break;
			}
			return Result.error(ERROR.PORTAL_LOGIN_ERROR);
		}
	}
	
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpResponse response) {
		final String HEADER = "paramter = \"";
		final String URL = "var url = \"";
		String html = response.getBody();
		
		// Each value is the text between the given marker and the next double quote. The first
		// occurrence of each marker in the page is used.
		int start = html.indexOf(HEADER);
		if (start == -1) {
			return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + HEADER);
		}
		int end = html.indexOf("\"", start + HEADER.length());
		String paramter = html.substring(start + HEADER.length(), end);
		
		start = html.indexOf(URL);
		if (start == -1) {
			return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + URL);
		}
		end = html.indexOf("\"", start + URL.length());
		String url = html.substring(start + URL.length(), end);
		
		url += paramter;
		
		// A new request replaces any earlier logoutForm and carries the response headers.
		logoutForm = new HttpActionRequest();
		logoutForm.setHeaders(response.getHeaders());
		logoutForm.setUrl(url);
		return Result.success(logoutForm);
	}
}

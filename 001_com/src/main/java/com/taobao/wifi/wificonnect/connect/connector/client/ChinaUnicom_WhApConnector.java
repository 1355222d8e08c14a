/*
 * Connects to a portal that takes a JSONP login at login.do and answers with JSON. handleSuccess
 * may first submit a getBasInfo form found on the page. extractLoginForm reads basname and
 * basPushUrl from page elements and builds the whole login request itself, and verifyLogin reads
 * the message field of the reply's JSON. extractLogoutForm posts the reply's JSON fields to
 * indexe.jsp and takes form1 from that page as the logout form. logout falls back to a request
 * built from the stored login form when the base logout fails.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 联通门户认证
 */
public class ChinaUnicom_WhApConnector extends ClientConnector {
	public static final String TAG = ChinaUnicom_WhApConnector.class.getName();

	public ChinaUnicom_WhApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}

	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse httpResponse) {
		// Without a getBasInfo form the response passes through as success. Otherwise the form is
		// sent with basPushUrl set to the connector's portal URL, and the send result is returned
		// instead.
		Result<HttpActionRequest> result = parseFirstForm("getBasInfo",
				httpResponse.getBody());
		Result result1;
		if (!result.isSuccess()) {
			result1 = Result.success(httpResponse);
		} else {
			HttpActionRequest basInfoForm = result.getData();
			basInfoForm.addParam("basPushUrl", apConnector.getPortalUrl());
			result1 = basInfoForm.send();
		}
		return result1;
	}

	@Override
	public final Result logout() {
		// 首先调用父版本退出
		Result result = super.logout();
		if (!result.isSuccess()) {
			Result<HttpActionRequest> loginFormResult = getLoginForm();
			if (loginFormResult.isSuccess()) {
				loginForm = loginFormResult.getData();
			}
			logoutForm = new HttpActionRequest();
			String logoutActionUrl;
			if (loginForm != null && !TextUtils.isEmpty(loginForm.getUrl())) {
				logoutActionUrl = loginForm.getUrl().replace("login.do",
						"logout.do");
			} else {
				logoutActionUrl = "http://" + apConnector.getHostPort()
						+ "/logout.do";
			}
			logoutForm.setUrl(logoutActionUrl);
			logoutForm.addParam("username", apConnector.getUsername());
			if (loginForm != null && loginForm.getParams() != null) {
				logoutForm.getParams().putAll(loginForm.getParams());
			}
			result = logoutForm.send();
		}
		return result;
	}

	@Override
	public final Result<HttpActionRequest> extractLoginForm(
			HttpResponse httpResponse) {
		Result<HttpActionRequest> result;
		String body = httpResponse.getBody();
		// A plain text check for username comes first, so pages without it fail before any HTML
		// parsing.
		if (!body.contains("username")) {
			result = Result.error(ERROR.PORTAL_HTML_ERROR,
					"页面解析错误,不存在username");
		} else {
			Document doc = Jsoup.parse(body);
			Element basNameElement = doc.getElementById("basname");
			if (basNameElement == null) {
				result = Result.error(ERROR.PORTAL_HTML_ERROR,
						"页面解析错误,不存在basname");
			} else {
				String basName = basNameElement.val();
				Element basPushUrlElement = doc.getElementById("basPushUrl");
				if (basPushUrlElement == null) {
					result = Result.error(ERROR.PORTAL_HTML_ERROR,
							"页面解析错误,不存在basPushUrl");
				} else {
					String basPushUrl = basPushUrlElement.val();
					loginForm = new HttpActionRequest();
					// With callback=jsonp the reply comes back wrapped. verifyLogin unwraps
					// it.
					loginForm.setUrl("http://" + apConnector.getHostPort()
							+ "/login.do" + "?callback=jsonp");
					loginForm.addParam("username", apConnector.getUsername());
					loginForm.addParam("password", PasswordEncoder.encode(
							context, apConnector.getPassword()));
					// The remaining fields are fixed values or empty strings sent with every
					// login; none come from the page.
					loginForm.addParam("passwordType", "6");
					loginForm.addParam("checkbox", "1");
					loginForm.addParam("bandMacAuth", "0");
					loginForm.addParam("userOpenAddress", "zj");
					loginForm.addParam("basname", basName);
					loginForm.addParam("basPushUrl", basPushUrl);
					loginForm.addParam("passwordkey", "");
					loginForm.addParam("isMacAuth", "");
					loginForm.addParam("macAddr", "");
					loginForm.addParam("sap", "");
					loginForm.addParam("setUserOnline", "");
					loginForm.addParam("wlanuserip", "");
					loginForm.setCookie(apConnector.getUserAgent());
					// The page response's headers go onto the login request.
					loginForm.setHeaders(httpResponse.getHeaders());
					result = Result.success(loginForm);
				}
			}
		}
		return result;
	}

	@Override
	public final Result verifyLogin(HttpResponse httpResponse) {
		String body = httpResponse.getBody();
		// 截取返回内容中的json
		int startIndex = body.indexOf("{", body.indexOf("{") + 1);
		int endIndex = body.indexOf("}") + 1;
		String json = startIndex >= 0 && endIndex > startIndex ? body
				.substring(startIndex, endIndex) : "";
		TaoWifiSdkLog.d(TAG, "登录返回json:" + json);
		Map<String, String> params;
		try {
			params = new Gson().fromJson(json,
					new TypeToken<HashMap<String, String>>() {
					}.getType());
		} catch (JsonParseException e) {
			params = null;
		}
		Result result;
		if (params == null) {
			result = Result.error(ERROR.PORTAL_LOGIN_ERROR);
		} else {
			String message = params.get("message");
			// Any message other than success, including an absent one, becomes PORTAL_LOGIN_ERROR
			// with that message as its text.
			if (!"success".equals(message)) {
				result = Result.error(ERROR.PORTAL_LOGIN_ERROR, message);
			} else {
				result = Result.success();
				// 将密码参数从loginForm中去除,避免保存到数据库
				loginForm.getParams().remove("password");
			}
		}
		return result;
	}

	@Override
	public final Result<HttpActionRequest> extractLogoutForm(
			HttpResponse httpResponse) {
		// 解析json
		String body = httpResponse.getBody();
		// The JSON is taken with the same second-'{'-to-first-'}' slicing as verifyLogin.
		int startIndex = body.indexOf("{", body.indexOf("{") + 1);
		int endIndex = body.indexOf("}") + 1;
		String json = body.substring(startIndex, endIndex);
		TaoWifiSdkLog.d(TAG, "登录返回json:" + json);
		Map<String, String> params = new Gson().fromJson(json,
				new TypeToken<HashMap<String, String>>() {
				}.getType());
		// 提交indexe.jsp
		HttpActionRequest indexeRequest = new HttpActionRequest();
		indexeRequest.setUrl("http://" + apConnector.getHostPort()
				+ "/indexe.jsp");
		indexeRequest.setMethod("post");
		// Each JSON field with a non-empty key becomes a POST parameter for indexe.jsp.
		if (params != null && !params.isEmpty()) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (!TextUtils.isEmpty(key)) {
					indexeRequest.addParam(key, value);
				}
			}
		}
		Result<HttpResponse> httpResponseResult = indexeRequest.send();
		Result result;
		// A failed indexe.jsp request is reported as PORTAL_LOGIN_ERROR with the send result's
		// text.
		if (!httpResponseResult.isSuccess()) {
			result = Result.error(ERROR.PORTAL_LOGIN_ERROR,
					httpResponseResult.toString());
		} else {
			String indexeFormId = "logout.do";
			HttpResponse indexeResponse = httpResponseResult.getData();
			result = parseFormById(indexeFormId, indexeResponse.getBody(),
					"form1");
			if (result.isSuccess()) {
				logoutForm = (HttpActionRequest) result.getData();
				// 添加cookie
				Map<String, String> headers = httpResponse.getHeaders();
				// The headers come from the login reply passed in, not from the indexe.jsp
				// response, and the URL is fixed to /logout.do on the connector's host.
				logoutForm.setHeaders(headers);
				String logoutActionUrl = "http://" + apConnector.getHostPort()
						+ "/logout.do";
				logoutForm.setUrl(logoutActionUrl);
			}
		}
		return result;
	}

}

/*
 * Logs in through a portal whose login form is found by a username field; the stored username,
 * encoded password and a fixed domain are added to it. A response mentioning portalserver counts
 * as success. Otherwise the first li with class color_e33 supplies the error text. Logout goes to
 * the portalserver path on the connector's host and port, with action=logout and the username.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChinaUnicom_AhApConnector extends ClientConnector {

	public ChinaUnicom_AhApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}

	/**
	 * When the inherited logout succeeds, its result is returned as is. Otherwise a new request to
	 * the portalserver path is built. On that path a currTime parameter with the current
	 * milliseconds is added and the request is sent.
	 */
	@Override
	public final Result logout() {
		Result result = super.logout();
		do {
			if (result.isSuccess()) {
				return result;
			}

			String logoutUrl = "http://" + apConnector.getHostPort() + "/portalserver";
			logoutForm = new HttpActionRequest();
			logoutForm.setUrl(logoutUrl);
			logoutForm.addParam("action", "logout");
			logoutForm.addParam("un_", apConnector.getUsername());
		} while (false);
		logoutForm.addParam("currTime",System.currentTimeMillis() + "");
		result = logoutForm.send();
		return result;
	}
	/**
	 * parseFirstForm is keyed on username; the credentials, domain and cookie value are added only
	 * when a form is found.
	 */
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpUtils.HttpResponse successResp) {
		Result<HttpActionRequest> result = parseFirstForm("username", successResp.getBody());
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("domain", "@wlan.zj.chinaunicom.cn");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return result;
	}

	/**
	 * Only the first li with that class is used. If its text is empty, the generic
	 * PORTAL_LOGIN_ERROR stays. On success the encoded password is removed from the held login
	 * form.
	 */
	@Override
	public final Result verifyLogin(HttpUtils.HttpResponse loginSubmitResult) {
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR);
		String html = loginSubmitResult.getBody();
		if (html.contains("portalserver")) {
			loginForm.getParams().remove("password");
			result = Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			Elements errorElems = doc.getElementsByClass("color_e33");
			if (errorElems != null || !errorElems.isEmpty()) {
				for (Element elem : errorElems) {
					if (elem != null && "li".equals(elem.tagName().toLowerCase())) {
						String errorMsg = elem.text();
						if (!TextUtils.isEmpty(errorMsg)) {
							result = Result.error(ERROR.PORTAL_LOGIN_ERROR, errorMsg.trim());
						}
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Does not parse the response. The form is built from the host and port with the response's
	 * headers copied, so this always returns success.
	 */
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpUtils.HttpResponse successResp) {
		String url = "http://" + apConnector.getHostPort() + "/portalserver";
		logoutForm = new HttpActionRequest();
		Map<String, String> header = successResp.getHeaders();
		logoutForm.setHeaders(header);
		logoutForm.setUrl(url);
		logoutForm.addParam("action", "logout");
		logoutForm.addParam("un_", apConnector.getUsername());
		return Result.success(logoutForm);
	}
}

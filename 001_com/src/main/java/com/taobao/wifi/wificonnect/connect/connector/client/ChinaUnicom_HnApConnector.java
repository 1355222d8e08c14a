/*
 * Logs in to a frame-based portal through its authServlet and logs out through logoutServlet,
 * filling in the ClientConnector steps. handleSuccess follows the page's second frame to reach the
 * login page. extractLoginForm fills form1 with the credentials and fixed fields, stores it in
 * loginForm and sends it to host:port/authServlet. verifyLogin checks the reply for logoutServlet,
 * and extractLogoutForm posts form1 to /logoutServlet. logout relies entirely on the base
 * implementation, so this variant has no fallback logout.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;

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

public class ChinaUnicom_HnApConnector extends ClientConnector {
	public ChinaUnicom_HnApConnector(Context context, ApConnector apItem) {
		super(context, apItem);
	}
	
	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse response) {
		String html = response.getBody();
		// Only a page mentioning mainFrame is treated as the frameset. Any other page gives a
		// PORTAL_HTML_ERROR.
		if (html.contains("mainFrame")) {
			Document doc = Jsoup.parse(html);
			Elements elements = doc.getElementsByTag("frame");
			if (elements == null) {
				return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在frame");
			} else {
				// the second frame holds the login page
				Element element = elements.get(1);
				String url = "http://" + apConnector.getHostPort() + "/" + element.attr("src");
				HttpActionRequest request = new HttpActionRequest();
				request.setUrl(url);
				return request.send();
			}
		}  else {
			return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + "mainFrame");
		}
	}
	
	@Override
	public final Result logout() {
		return super.logout();
	}	
	
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpResponse response) {
		// The form with id form1 that contains UserName is the login form. Fixed extra fields are
		// added alongside the credentials.
		Result<HttpActionRequest> result = parseFormById("UserName", response.getBody(), "form1");
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("UserName", apConnector.getUsername());
			loginForm.addParam("PassWord", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("province", "wlan.zj.chinaunicom.cn");
			loginForm.addParam("isReqisterRealm", "false");
			loginForm.addParam("defaultProv", "ha");
			loginForm.addParam("shortname", "zj");
			loginForm.setHeaders(response.getHeaders());
			loginForm.setCookie(apConnector.getUserAgent());
			String url = "http://" + apConnector.getHostPort() + "/authServlet";
			// The parsed form's action is ignored. The login always goes to /authServlet on the
			// configured host:port.
			loginForm.setUrl(url);
		}
		return result;
	}
	
	@Override
	public final Result verifyLogin(HttpResponse response) {
		String html = response.getBody();
		
		// A logoutServlet reference marks success. PassWord is then removed from the stored login
		// form.
		if(html.contains("logoutServlet")){
			loginForm.getParams().remove("PassWord");
			return Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			// On failure, the trimmed text of the element with id response becomes the error
			// message. Without that element, the error has no message.
			Element e = doc.getElementById("response");
			if (e != null) {
				String errorMsg = e.text().trim();
				return Result.error(ERROR.PORTAL_LOGIN_ERROR, errorMsg);
			} else {
				return Result.error(ERROR.PORTAL_LOGIN_ERROR);
			}
		}
	}
	
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpResponse response) {
		// The logout form is looked up by name rather than by id, and its target is fixed to
		// /logoutServlet on host:port.
		Result<HttpActionRequest> result = parseFormByName("logoutServlet", response.getBody(), "form1");
		if (result.isSuccess()) {
			logoutForm = result.getData();
			logoutForm.setHeaders(response.getHeaders());
			String url = "http://" + apConnector.getHostPort() + "/logoutServlet";
			logoutForm.setUrl(url);
		}
		return result;
	}
}

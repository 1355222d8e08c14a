/*
 * Logs in to a portal through form1 and logs out through /logoutServlet on the configured
 * host:port. extractLoginForm adds the credentials and a prov field and keeps the result in the
 * shared loginForm field. verifyLogin reads loginForm when the reply mentions logoutServlet, and
 * it removes the password from it. extractLogoutForm takes the first form tied to logoutServlet
 * and fixes its target URL. logout tries the base logout and, if that fails, reuses the login
 * form's parameters.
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

public class ChinaUnicom_NjApConnector extends ClientConnector {

	public ChinaUnicom_NjApConnector(Context context, ApConnector apItem) {
		super(context, apItem);
	}
	
	@Override
	public final Result logout() {
		Result r = super.logout();
		if (!r.isSuccess()) {
			Result<HttpActionRequest> currentLoginResult = getLoginForm();
			if (currentLoginResult.isSuccess()) {
				loginForm = currentLoginResult.getData();
			}
			// Without a login form that has a URL, the failed base result is returned and no
			// fallback request is sent.
			if (loginForm == null || TextUtils.isEmpty(loginForm.getUrl())) {
				return r;
			}
			
			String host = "http://" + apConnector.getHostPort() + "/logoutServlet";
			logoutForm = new HttpActionRequest();
			logoutForm.setUrl(host);
			// The logout request carries exactly the login form's parameters, with no username
			// added separately.
			logoutForm.getParams().putAll(loginForm.getParams());
			r = logoutForm.send();
		}
		return r;
	}
	
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpResponse response) {
		// The login form is the form1 containing UserName. Its parsed action URL is kept, unlike
		// the Hn variant, which replaces it.
		Result<HttpActionRequest> result = parseFormById("UserName", response.getBody(), "form1");
		if (result.isSuccess()) {
			loginForm = result.getData();
			loginForm.addParam("UserName", apConnector.getUsername());
			loginForm.addParam("PassWord", PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("prov", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return result;
	}
	
	@Override
	public final Result verifyLogin(HttpResponse response) {
		String html = response.getBody();
		
		// A logoutServlet reference marks success. PassWord is dropped so the logout fallback,
		// which copies these parameters, does not resend it.
		if(html.contains("logoutServlet")){
			loginForm.getParams().remove("PassWord");
			return Result.success();
		} else {
			Document doc = Jsoup.parse(html);
			// Error text is read from the first li with class color_e33. A blank li or no match
			// gives an error without a message.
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
		// The logout target is always /logoutServlet on host:port, whatever action the parsed form
		// declares.
		String url = "http://" + apConnector.getHostPort() + "/logoutServlet";
		Result<HttpActionRequest> result = parseFirstForm("logoutServlet", response.getBody());
		if (result.isSuccess()) {
			logoutForm = result.getData();
			logoutForm.setHeaders(response.getHeaders());
			logoutForm.setUrl(url);
		}
		return result;
	}
}

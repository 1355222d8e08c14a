/*
 * Connects to a portal that logs in through the page form with id loginForm and logs out through a
 * form whose action is replaced by /gongzhong/logout.do on the connector's host. handleSuccess
 * submits a getBasInfo form when one exists. extractLoginForm fills the inherited loginForm, and
 * verifyLogin strips its password on success. logout tries the base class first and falls back to
 * a request built from the stored login form, or to a fixed URL.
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

import java.util.Iterator;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 联通门户认证
 */
public class ChinaUnicom_ZjApConnector extends ClientConnector {

	public ChinaUnicom_ZjApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}

	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse httpResponse) {	
		// When no getBasInfo form is found, the parse failure itself is returned rather than the
		// page. When one is found, the form is sent with the connector's portal URL as basPushUrl
		// and its send result is returned.
		Result result = parseFirstForm("getBasInfo", httpResponse.getBody());
		if(result.isSuccess()){
			HttpActionRequest basInfoForm = (HttpActionRequest) result.getData();
			basInfoForm.addParam("basPushUrl", apConnector.getPortalUrl());
			result = basInfoForm.send();
		}
		return result;
	}
	
	@Override
	public final Result logout() {
		//首先调用父版本退出
		Result result = super.logout();		
		// The fallback runs only when the base logout fails. It first reloads the stored login
		// form, leaving the current field as is if none is stored.
		if(!result.isSuccess()){
			Result<HttpActionRequest> loginFormResult = getLoginForm();
			if (loginFormResult.isSuccess()) {
				loginForm = loginFormResult.getData();
			}
			logoutForm = new HttpActionRequest();
			String logoutActionUrl;
			if(loginForm!=null&&!TextUtils.isEmpty(loginForm.getUrl())){
				// Every login.do in the stored URL becomes logout.do; without a usable login URL,
				// a fixed URL with a fixed basname is used.
				logoutActionUrl = loginForm.getUrl().replace("login.do", "logout.do"); 
			}else{
				logoutActionUrl = "http://124.160.12.181:7080/gongzhong/logout.do?basname=hzwlan14";
			}
			logoutForm.setUrl(logoutActionUrl);
			logoutForm.addParam("username", apConnector.getUsername());
			// The login parameters are copied after username is added, so on a duplicate key the
			// login form's value wins.
			if(loginForm!=null&&loginForm.getParams()!=null){
				logoutForm.getParams().putAll(loginForm.getParams());
			}
			result = logoutForm.send();
		}
		return result;
	}

	@Override
	public final Result<HttpActionRequest> extractLoginForm(
			HttpResponse httpResponse) {
		// 解析loginForm
		Result<HttpActionRequest> parseFormResult = parseFormById(
				"loginsubmit", httpResponse.getBody(), "loginForm");
		// On success, the parsed form gets the account credentials, with the password passed
		// through PasswordEncoder, plus a fixed userOpenAddress value; a parse failure is returned
		// unchanged.
		if (parseFormResult.isSuccess()) {
			loginForm = parseFormResult.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password",
					PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("userOpenAddress", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return parseFormResult;
	}

	/**
	 * Success is judged only by "logout.do" appearing in the page. The error text comes from the
	 * first li with class color_e33. The success path needs loginForm set by extractLoginForm.
	 */
	@Override
	public final Result verifyLogin(HttpResponse httpResponse) {
		String body = httpResponse.getBody();
		Result result = null;
		// 验证用户名密码是否成功
		if (!body.contains("logout.do")) {
			Element body1 = Jsoup.parse(body);
			Elements elements = body1.getElementsByClass("color_e33");
			if (elements == null || elements.isEmpty()) {
				result = Result
						.error(ERROR.PORTAL_LOGIN_ERROR);
			} else {
				boolean found = false;
				String errorMessge;
				Iterator<Element> it = elements.iterator();
				// The loop stops at the first li, even if its text is empty, which falls back to
				// the generic error.
				while (it.hasNext()) {
					Element element = it.next();
					if (element != null && "li".equals(element.tagName().toLowerCase())) {
						// 尝试获取错误信息
						errorMessge = element.text();
						if (!TextUtils.isEmpty(errorMessge)) {
							result = Result
									.error(ERROR.PORTAL_LOGIN_ERROR,
											errorMessge.trim());
							found = true;
						}
						// 只取第一个li
						break;
					}								
				}
				// 没找到限定的结构,则只返回认证失败提示
				if(!found){
					result = Result
							.error(ERROR.PORTAL_LOGIN_ERROR);
				}				
			}
		} else {
			result = Result.success();
			//将密码参数从loginForm中去除,避免保存到数据库
			loginForm.getParams().remove("password");
		}
		return result;
	}

	@Override
	public final Result<HttpActionRequest> extractLogoutForm(
			HttpResponse httpResponse) {
		Result<HttpActionRequest> result = parseFormById("logout.do", httpResponse.getBody(), "loginForm");
		// Only the parsed form's parameters are kept; the response's headers are attached and the
		// action is replaced by a fixed path on the connector's host.
		if(result.isSuccess()){
			logoutForm = result.getData();
			Map<String,String> headers = httpResponse.getHeaders();
			logoutForm.setHeaders(headers);
			String logoutActionUrl = "http://" + apConnector.getHostPort() + "/gongzhong/logout.do";
			logoutForm.setUrl(logoutActionUrl);
		}
		return result;
	}

}

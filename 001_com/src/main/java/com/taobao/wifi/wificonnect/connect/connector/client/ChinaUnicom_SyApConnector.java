/*
 * Connects to a portal whose login page is reached through main.jsp and then colorful.jsp; the
 * login posts form1 to a fixed Validate endpoint and then follows the post's redirect by hand.
 * login drives the sequence: extractLoginForm, a form post with browser-like headers, a manual
 * fetch of the redirect target, then verifyLogin. On success it stores loginForm and then
 * logoutForm as JSON on the connector and saves it through connectorStore after each step. logout
 * tries the base class first and only then posts the stored login parameters to /logoutServlet.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 联通门户认证
 */
public class ChinaUnicom_SyApConnector extends ClientConnector {
	public static final String TAG = ChinaUnicom_SyApConnector.class.getName();

	public ChinaUnicom_SyApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}

	@Override
	public final Result<HttpResponse> handleFailure(
			HttpResponse httpResponse) {
		if (httpResponse.getException() instanceof FileNotFoundException) {
			// Two fetches follow, both with the same Accept header. main.jsp is requested on the
			// failed URL's host, then colorful.jsp on the host where that first response ended,
			// sending along the first response's headers.
			URL url = httpResponse.getUrl();
			String indexUrl = url.getProtocol() + "://" + url.getAuthority()
					+ "/main.jsp";
			Map<String, String> headerForMain = new HashMap<String, String>();
			headerForMain
					.put("Accept",
							"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			HttpResponse result = HttpUtils.request(indexUrl, null, null,
					apConnector.getUserAgent(), false, headerForMain);
			// 继续访问登陆页面
			URL loginFormUrl = result.getUrl();
			String formUrl = loginFormUrl.getProtocol() + "://"
					+ loginFormUrl.getAuthority() + "/colorful.jsp";
			httpResponse = HttpUtils.request(formUrl, null, result.getHeaders(),
					apConnector.getUserAgent(), false, headerForMain);
		}
		// A successful recovery is returned directly and skips the base failure handling. Any
		// other outcome, including exceptions other than FileNotFoundException, goes to the base
		// class.
		if (httpResponse.isSuccess()) {
			return Result.success(httpResponse);
		} else {
			return super.handleFailure(httpResponse);
		}
	}

	@Override
	public final Result login(HttpResponse httpResponse) {
		// If the login form cannot be extracted, that error result is returned without any request
		// being sent.
		Result result = extractLoginForm(httpResponse);
		if (result.isSuccess()) {
			HttpActionRequest httpActionRequest = (HttpActionRequest) result
					.getData();
			Map<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders
					.put("Accept",
							"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			// Referer and Origin are fixed values and do not follow the connector's own host.
			extraHeaders.put("Referer", "http://60.19.21.196/colorful.jsp");
			extraHeaders.put("Accept-Encoding", "gzip,deflate");
			extraHeaders.put("Origin", "http://60.19.21.196");

			String contentType = "application/x-www-form-urlencoded";
			HttpResponse response = HttpUtils.request(httpActionRequest.buildUrl(), null,
					httpActionRequest.getHeaders(), httpActionRequest.getCookie(),
					false, contentType, extraHeaders);
			// 手动访问重定向地址
			String redirectUrl = response.getRedirectUrl();
			HttpResponse loginRedirectResponse = HttpUtils.request(redirectUrl, null,
					httpResponse.getHeaders(), apConnector.getUserAgent(), false, extraHeaders);
			if (loginRedirectResponse.isSuccess()) {
				// 输出登录后页面
				TaoWifiSdkLog.d(TAG, "登录后页面:"+loginRedirectResponse.toString());
				// 验证用户名密码是否成功
				result = verifyLogin(loginRedirectResponse);
				// By this point verifyLogin has already removed the password from loginForm,
				// so it is not serialized.
				if (result.isSuccess()) {
					// 保存loginForm;可能会抛出异常
					try {
						// A serialization error is only logged, so the connector is still saved
						// and the flow continues.
						apConnector.setLoginFormJson(new Gson().toJson(loginForm));
					} catch (Throwable throwable) {
						TaoWifiSdkLog.e(TAG, "setLoginFormJson", throwable);
					}
					// 重新保存connector
					connectorStore.saveConnector(apConnector);
					// The connector was already saved with the login form, so if no logout form
					// can be extracted, that error is returned while the stored login form
					// remains.
					result = extractLogoutForm(loginRedirectResponse);
					if (result.isSuccess()) {
						// 保存 logoutForm
						try {
							apConnector
									.setLogoutFormJson(new Gson().toJson(logoutForm));
						} catch (Throwable throwable) {
							TaoWifiSdkLog.e(TAG, "setLogoutFormJson", throwable);
						}
						// 重新保存connector
						connectorStore.saveConnector(apConnector);
						// The result carrying the logout form is replaced by a plain success.
						result = Result.success();
					}
				}
			} else {
				// A failed redirect fetch becomes NETWORK_ERROR carrying the response text.
				result = Result.error(ERROR.NETWORK_ERROR,loginRedirectResponse.toString());
			}

		}
		return result;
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
			// Without a stored login form that has a URL, nothing is sent and the base failure is
			// returned. The login URL only gates the request; the logout URL is fixed to
			// /logoutServlet on the connector's host.
			if (loginForm != null && !TextUtils.isEmpty(loginForm.getUrl())) {
				String logoutActionUrl =  "http://"
						+ apConnector.getHostPort() + "/logoutServlet";
				logoutForm = new HttpActionRequest();
				logoutForm.setUrl(logoutActionUrl);
				// Only the stored login parameters are sent; no username is added separately.
				logoutForm.getParams().putAll(loginForm.getParams());
				result =logoutForm.send();
			}
		}
		return result;
	}

	@Override
	public final Result<HttpActionRequest> extractLoginForm(
			HttpResponse httpResponse) {
		String html = httpResponse.getBody();
		Result<HttpActionRequest> parseFormResult;
		parseFormResult = parseFormByName("username", html, "form1");
		if (parseFormResult.isSuccess()) {
			Map<String, String> cookieKeyValues = httpResponse.getHeaders();
			loginForm = parseFormResult.getData();
			// The form's own action is discarded in favour of a fixed Validate URL, whose query
			// sets usertype and the success and error pages.
			String validateUrl = "http://" + apConnector.getHostPort()
					+ "/Validate?usertype=3&succ=/colorfulSuccess.jsp&error=/colorError.jsp";
			loginForm.setUrl(validateUrl);
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password",
					PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("searchResult", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
			// 设置cookie
			loginForm.setHeaders(cookieKeyValues);
		}
		return parseFormResult;
	}

	@Override
	public final Result verifyLogin(HttpResponse httpResponse) {
		String body = httpResponse.getBody();
		Result result = null;
		// 验证用户名密码是否成功
		if (!body.contains("ButtonSubmit")) {
			Element body1 = Jsoup.parse(body);
			Elements elements = body1.getElementsByClass("color_e33");
			if (elements == null || elements.isEmpty()) {
				result = Result
						.error(ERROR.PORTAL_LOGIN_ERROR);
			} else {
				boolean found = false;
				String errorMessge;
				Iterator<Element> it = elements.iterator();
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
		// The myform form only supplies parameters and is checked for existence; the logout URL is
		// always /Offline on the connector's host, and the headers come from this response.
		String logoutActionUrl = "http://" + apConnector.getHostPort()
				+ "/Offline";
		Result<HttpActionRequest> result = parseFirstForm("myform",
				httpResponse.getBody());
		if (result.isSuccess()) {
			logoutForm = result.getData();
			Map<String, String> headers = httpResponse.getHeaders();
			logoutForm.setHeaders(headers);
			logoutForm.setUrl(logoutActionUrl);
		}
		return result;
	}
}

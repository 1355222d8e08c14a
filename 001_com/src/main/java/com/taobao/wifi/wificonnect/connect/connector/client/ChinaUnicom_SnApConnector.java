/*
 * Connects to a captive portal that logs in through the page form with id loginForm and logs out
 * through a URL and parameter cut from the page's inline script. handleFailure and handleSuccess
 * recover from a missing page by fetching the site root or a fixed login page. extractLoginForm
 * fills the inherited loginForm field, and verifyLogin later strips the password from it. logout
 * first tries the base class and, only if that fails, rebuilds a logout request from the stored
 * login form.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;
import com.taobao.wifi.wificonnect.utils.PasswordEncoder;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 联通门户认证
 */
public class ChinaUnicom_SnApConnector extends ClientConnector {

	public ChinaUnicom_SnApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}

	@Override
	public final Result<HttpResponse> handleFailure(
			HttpResponse httpResponse) {
		//如果访问请求跳转页面,则获取
		if(httpResponse.getException() instanceof FileNotFoundException){
			URL url = httpResponse.getUrl();
			String indexUrl = url.getProtocol() + "://" + url.getAuthority();
			httpResponse = HttpUtils.request(indexUrl, null, null, apConnector.getUserAgent(), true);
		}
		return super.handleFailure(httpResponse);
	}
	
	@Override
	public final Result<HttpResponse> handleSuccess(HttpResponse httpResponse){
		Result<HttpResponse> result = null;
		String body = httpResponse.getBody();
		// A page carrying the not-found notice is treated as a dead end: a fresh request goes to a
		// fixed login page, and that result replaces the original response. Any other body passes
		// through as success unchanged.
		if(body.contains("访问的页面不存在")){
			HttpActionRequest request = new HttpActionRequest();
			request.setUrl("http://123.138.234.240:18080/includes/web/login.jsp");
			result = request.send();
		}else{
			result=Result.success(httpResponse);
		}
		return result;
	}

	@Override
	public final Result logout() {
		//首先调用父版本退出
		Result result = super.logout();		
		// The fallback runs only when the base logout reports failure; a successful base logout is
		// returned as is.
		if(!result.isSuccess()){
			// A stored login form, when present, replaces the current field; otherwise loginForm
			// keeps whatever value it already had, which may be null.
			Result<HttpActionRequest> loginFormResult = getLoginForm();
			if (loginFormResult.isSuccess()) {
				loginForm = loginFormResult.getData();
			}
			logoutForm = new HttpActionRequest();
			String logoutActionUrl;
			if(loginForm!=null&&!TextUtils.isEmpty(loginForm.getUrl())){
				logoutActionUrl = loginForm.getUrl().replace("login.do", "logout.do");
			}else{
				logoutActionUrl = "http://" + apConnector.getHostPort() + "/logout.do";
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
		Result<HttpActionRequest> parseFormResult = parseFormById("username",
				httpResponse.getBody(), "loginForm");
		// On a parse failure the result is returned untouched; on success its data is the same
		// object now held in loginForm. The account credentials and a fixed domain value are then
		// added, with the password passed through PasswordEncoder.
		if (parseFormResult.isSuccess()) {
			loginForm = parseFormResult.getData();
			loginForm.addParam("username", apConnector.getUsername());
			loginForm.addParam("password",
					PasswordEncoder.encode(context, apConnector.getPassword()));
			loginForm.addParam("domain", "zj");
			loginForm.setCookie(apConnector.getUserAgent());
		}
		return parseFormResult;
	}

	/**
	 * Success is judged only by "logout.do" appearing in the page. On failure, the message comes
	 * from the first li element with class color_e33. The success path needs loginForm set by
	 * extractLoginForm.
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
				// The loop stops at the first li among the class matches even when that li has
				// empty text, which leaves the generic error.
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
		// 从页面脚本中截取退出参数和退出地址
		String body = httpResponse.getBody();
		Result result;
		String paramPrefix = "paramter = \"";
		int paramIndex = body.indexOf(paramPrefix);
		if (paramIndex == -1) {
			// A missing marker yields PORTAL_HTML_ERROR, with the message naming the prefix that
			// was absent.
			result = Result.error(ERROR.PORTAL_HTML_ERROR,
					"页面解析错误,不存在" + paramPrefix);
		} else {
			int paramStart = paramPrefix.length() + paramIndex;
			String param = body.substring(paramStart, body.indexOf("\"", paramStart));
			String urlPrefix = "var url = \"";
			int urlIndex = body.indexOf(urlPrefix);
			if (urlIndex == -1) {
				result = Result.error(ERROR.PORTAL_HTML_ERROR,
						"页面解析错误,不存在" + urlPrefix);
			} else {
				int urlStart = urlPrefix.length() + urlIndex;
				String logoutActionUrl = body.substring(urlStart, body.indexOf("\"", urlStart)) + param;
				logoutForm = new HttpActionRequest();
				Map<String,String> headers = httpResponse.getHeaders();
				// The logout request reuses the headers of this response.
				logoutForm.setHeaders(headers);
				logoutForm.setUrl(logoutActionUrl);
				result = Result.success(logoutForm);
			}
		}
		return result;
	}

}

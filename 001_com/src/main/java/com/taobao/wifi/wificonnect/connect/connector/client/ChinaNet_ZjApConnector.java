/*
 * Logs in through a gateway that answers with WISPAccessGatewayParam XML. login follows the portal
 * redirect, taken from a refresh page's link or the response URL, reads LoginURL from the XML and
 * posts the credentials there. It treats ResponseCode 50 as success, reads LogoffURL, then saves
 * the login and logout forms as JSON on the connector record. The parsed URLs live in instance
 * fields, so extractLoginForm needs extractLoginUrl first and extractLogoutForm needs a successful
 * verifyLogin. logout sends the inherited logout request and accepts only ResponseCode 150.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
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
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class ChinaNet_ZjApConnector extends ClientConnector{
	private static final String logTag=ChinaNet_ZjApConnector.class.getName();
	/**
	 * Set by extractLoginUrl, read by extractLoginForm.
	 */
	private String loginUrl;
	/**
	 * Set by verifyLogin once the login is accepted; extractLogoutForm refuses to build a form
	 * without it.
	 */
	private String logoffUrl;
	protected HttpActionRequest httpRequest;
	private String redirectUrl;
	public ChinaNet_ZjApConnector(Context context, ApConnector connector) {
		super(context, connector);
	}
	@Override
	public final Result login(final HttpUtils.HttpResponse successResp){
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"");
		// The body is lowercased first, so the refresh check and the link lookup ignore case.
		String html=successResp.getBody().toLowerCase();
		TaoWifiSdkLog.d(logTag, "电信重定向返回的页面:"+html+"\r\n");
		if(html.contains("http-equiv=\"refresh\"")){
			Document doc= Jsoup.parse(html);
			Elements linkurls = doc.select("a[href]");
			// The last anchor wins. No base URI is given to the parser, so a relative href yields
			// an empty string, and the check below then falls back to the response URL.
			for(Element linkurl:linkurls){
				redirectUrl=linkurl.attr("abs:href");
			}
			TaoWifiSdkLog.d(logTag, "从refresh取重定向地址:"+redirectUrl+"\r\n");
		}
		else{
			redirectUrl=successResp.getUrl().toString();
			TaoWifiSdkLog.d(logTag, "从当前的请求中取重定向地址:"+redirectUrl+"\r\n");
		}
		if(redirectUrl==null || redirectUrl.isEmpty()){
			TaoWifiSdkLog.d(logTag, "重定向地址为空\r\n");
			redirectUrl=successResp.getUrl().toString();
		}
		// The redirect GET reuses the first response's headers and a fixed cookie string.
		httpRequest =new HttpActionRequest();
		httpRequest.setMethod("get");
		Map<String, String> header = successResp.getHeaders();
		httpRequest.setHeaders(header);
		httpRequest.setCookie("CDMA+WLAN");
		httpRequest.setUrl(redirectUrl);
		Result<HttpUtils.HttpResponse> redirectResult = httpRequest.send();
		result = redirectResult;
		String tmp_html;
		Result<HttpUtils.HttpResponse> loginSubmitResult = null;
		// do-while(false) lets each failed step break out, with its Result as the return value.
		do{
			if(!result.isSuccess()){
				break;
			}
			tmp_html = redirectResult.getData().getBody();
			
			TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面:"+tmp_html+"\r\n");
			
			result = extractLoginUrl(redirectResult.getData());
			if(!result.isSuccess()){
				break;
			}
			
			// submit the login form, retrying up to three times while the response page is empty
			for(int i =0;i<3;++i){
				// An error here, or an HTTP failure on send, returns at once; a null response or
				// an empty body moves on to the next attempt. After three empty tries
				// loginSubmitResult still holds the last response. A null body is caught below,
				// while an empty one reaches verifyLogin and fails there for lacking the XML
				// markers.
				result = extractLoginForm(redirectResult.getData());
				if(!result.isSuccess()){
					return result;
				}
				loginSubmitResult = ((HttpActionRequest) result.getData()).send();
				if(!loginSubmitResult.isSuccess()){
					TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面发生http错误\r\n");
					result = loginSubmitResult;
					return result;
				}
				if(loginSubmitResult.getData()==null){
					TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面为空\r\n");
					continue;
				}
				tmp_html = loginSubmitResult.getData().getBody();
				
				if(tmp_html==null||tmp_html.isEmpty()){
					TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面为空\r\n");
					continue;
				}else{
					TaoWifiSdkLog.d(logTag, "第"+(i+1)+"次尝试\uFF0CLogIn请求以后获取的页面:"+tmp_html+"\r\n");
					TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面不为空\r\n");
					break;
				}
			}
			if (loginSubmitResult == null || loginSubmitResult.getData() == null || loginSubmitResult.getData().getBody() == null) {
				TaoWifiSdkLog.d(logTag, "重定向URL请求以后获取的页面发生错误：loginSubmitResult == null\r\n");
				result = Result.error(ERROR.PORTAL_LOGIN_ERROR, "重定向URL请求以后获取的页面发生错误：loginSubmitResult == null");
				break;
			}

			// verifyLogin must run before extractLogoutForm because it is what fills logoffUrl.
			result = verifyLogin(loginSubmitResult.getData());
			if (!result.isSuccess()) {
				break;
			}
			// The Password param is dropped before serialization, so the stored JSON does not
			// include the encoded password.
			loginForm.getParams().remove("Password");
			try {
				// Serialization errors are only logged, and the record is saved either way.
				apConnector.setLoginFormJson(new Gson().toJson(loginForm));
			} catch (Throwable e) {
				TaoWifiSdkLog.e(logTag,"setLoginFormJson",e);
			}
			connectorStore.saveConnector(apConnector);

			result = extractLogoutForm(loginSubmitResult.getData());
			if (!result.isSuccess()) {
				break;
			}
			try {
				apConnector.setLogoutFormJson(new Gson().toJson(logoutForm));
			} catch (Throwable e) {
				TaoWifiSdkLog.e(logTag,"setLogoutFormJson",e);
			}
			connectorStore.saveConnector(apConnector);

			result = Result.success();
			break;
		}while(false);
		return result;
	}
	
	/**
	 * Relies on the inherited logout to return an HttpResponse as its data. That success only
	 * means the request completed, so the body is then checked for code 150.
	 */
	@Override
	public final Result logout(){
		Result result = null;
		TaoWifiSdkLog.d(logTag,"Logout开始....\r\n");
		result = super.logout();
		if (result.isSuccess()) {
			String html = ((HttpUtils.HttpResponse)result.getData()).getBody();
			
			TaoWifiSdkLog.d(logTag, "Logout请求以后获取的页面:"+html+"\r\n");
			
			result = checkLogoutResult((HttpUtils.HttpResponse)result.getData());
		}
		return result;
	}	
	/**
	 * Requires both markers in the lowercased body, then parses the original text with the XML
	 * parser and tries the LoginURL and loginurl spellings. The text of the last matching tag is
	 * kept. Failure messages carry the lowercased page.
	 */
	private Result extractLoginUrl(HttpUtils.HttpResponse loginSubmitResult){
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"");
		String html = loginSubmitResult.getBody();
		String tmp_html=html.toLowerCase();
		if(tmp_html.contains("wispaccessgatewayparam")&&tmp_html.contains("loginurl") ){
			Document wispaccessgatewayParam = Jsoup.parse(html, "", Parser.xmlParser());
			Elements tags = wispaccessgatewayParam.select("LoginURL"); 
			for(Element tag:tags){
				loginUrl=tag.text();
			}
			if(loginUrl==null|| loginUrl.isEmpty()){
				tags = wispaccessgatewayParam.select("loginurl");
				for(Element tag:tags){
					loginUrl=tag.text();
				}	
			}
			if(loginUrl==null|| loginUrl.isEmpty()){
				result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"chinaNetLoginUrl:" + (loginUrl==null? "null" :loginUrl) + "\n" + tmp_html);
			}
			else{
				TaoWifiSdkLog.d(logTag, "提取Login请求的url:"+loginUrl+"\r\n");
				result = Result.success();
			}
		}
		else{
			TaoWifiSdkLog.d(logTag, "提取Login请求的url失败\r\n");
			result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"提取Login请求的url失败\n"+tmp_html);
		}
		return result;
	}
	/**
	 * Uses the same lookup as verifyLogin, but for the logout reply. Only a ResponseCode text of
	 * exactly "150" succeeds; a missing tag, another code, or a page without the markers gives
	 * PORTAL_LOGOUT_ERROR.
	 */
	private static Result checkLogoutResult(HttpUtils.HttpResponse logoutResponse){
		Result result = Result.error(ERROR.PORTAL_LOGOUT_ERROR,"");
		String html = logoutResponse.getBody();
		String tmp_html=html.toLowerCase();
		String respCode=null;
		if(tmp_html.contains("wispaccessgatewayparam")&&tmp_html.contains("responsecode") ){
			Document wispaccessgatewayParam = Jsoup.parse(html, "", Parser.xmlParser());
			Elements tags = wispaccessgatewayParam.select("ResponseCode"); 
			for(Element tag:tags){
				respCode=tag.text();
			}
			if(respCode==null|| respCode.isEmpty()){
				tags = wispaccessgatewayParam.select("responsecode");
				for(Element tag:tags){
					respCode=tag.text();
				}	
			}
			if (respCode != null && respCode.equals("150")) {
				TaoWifiSdkLog.d(logTag,"Logout结果:成功\r\n");
				result = Result.success();
			} else {
				TaoWifiSdkLog.d(logTag,"Logout结果:失败\r\n");
				result = Result.error(ERROR.PORTAL_LOGOUT_ERROR, "responseCode:"+(respCode==null? "null" :respCode)+"\n"+tmp_html);
			}
		}
		else{
			TaoWifiSdkLog.d(logTag,"Logout结果:失败\r\n");
			result = Result.error(ERROR.PORTAL_LOGOUT_ERROR,"Logout结果:失败\n"+tmp_html);
		}
		return result;
	}
	@Override
	public final Result<HttpActionRequest> extractLoginForm(HttpUtils.HttpResponse successResp) {
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"");
		if(loginUrl==null||loginUrl.isEmpty()){
			result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"chinaNetLoginUrl:" + (loginUrl==null? "null" :loginUrl) );
		}
		else{
			loginForm = new HttpActionRequest();
			loginForm.setMethod("post");
	
			loginForm.setCookie("CDMA+WLAN");
			Map<String,String>header=successResp.getHeaders();
			loginForm.setHeaders(header);
			
			loginForm.setUrl(loginUrl);
			
			loginForm.addParam("button","Login");
			loginForm.addParam("FNAME","0");
			loginForm.addParam("OriginatingServer","http://www.baidu.com");
			String username=apConnector.getUsername()+"@wlan.sh.chntel.com"; 
			String password=PasswordEncoder.encode(context, apConnector.getPassword());
			loginForm.addParam("UserName", username);
			loginForm.addParam("Password", password);
			result = Result.success(loginForm);
		}
		return result;
	}
	/**
	 * Only a ResponseCode of "50" counts as success; for example, a code of "0" or no code fails
	 * with the page text attached. On success LogoffURL is read the same way. An absent tag still
	 * returns success, and extractLogoutForm then fails on the empty logoffUrl.
	 */
	@Override
	public final Result verifyLogin(HttpUtils.HttpResponse loginSubmitResult) {
		Result result = Result.error(ERROR.PORTAL_LOGIN_ERROR,"");
		String html = loginSubmitResult.getBody();
		String tmp_html=html.toLowerCase();
		String responseCode=null;
		if(tmp_html.contains("wispaccessgatewayparam")&&tmp_html.contains("responsecode") ){
			Document wispaccessgatewayParam = Jsoup.parse(html, "", Parser.xmlParser());
			Elements tags = wispaccessgatewayParam.select("ResponseCode"); 
			for(Element tag:tags)
			{
				responseCode=tag.text();
			}
			if(responseCode==null|| responseCode.isEmpty()){
				tags = wispaccessgatewayParam.select("responsecode");
				for(Element tag:tags)
				{
					responseCode=tag.text();
				}	
			}
			if(responseCode !=null && responseCode.equals("50")){
				tags = wispaccessgatewayParam.select("LogoffURL"); 
				for(Element tag:tags)
				{
					logoffUrl=tag.text();
				}
				if(logoffUrl==null|| logoffUrl.isEmpty()){
					tags = wispaccessgatewayParam.select("logoffurl");
					for(Element tag:tags)
					{
						logoffUrl=tag.text();
					}	
				}
				TaoWifiSdkLog.d(logTag, "获取logoffurl的值:"+logoffUrl+"\r\n");
				result=Result.success();
			}
			else{
				result = Result.error(ERROR.PORTAL_LOGIN_ERROR, "responseCode:" + (responseCode==null? "null" :responseCode) + "\n" + tmp_html );
			}
		}
		else{
			TaoWifiSdkLog.d(logTag, "获取logoffurl的值失败\r\n");
			result=Result.error(ERROR.PORTAL_LOGIN_ERROR, "获取logoffurl的值失败\n"+tmp_html);
		}
		return result;
	}
	
	/**
	 * The logout is a plain GET to logoffUrl with the response's headers and the same fixed cookie
	 * string; no parameters are added.
	 */
	@Override
	public final Result<HttpActionRequest> extractLogoutForm(HttpUtils.HttpResponse successResp) {
		Result result = Result.error(ERROR.PORTAL_HTML_ERROR, "");
		if (logoffUrl == null || logoffUrl.isEmpty()) {
			result = Result.error(ERROR.PORTAL_HTML_ERROR,"chinaNetLogoutUrl:" + (logoffUrl==null? "null" :logoffUrl) );
		}
		else{
			logoutForm = new HttpActionRequest();
			logoutForm.setMethod("get");
			
			logoutForm.setCookie("CDMA+WLAN");
			Map<String,String> header = successResp.getHeaders(); 
			logoutForm.setHeaders(header); 
			
			logoutForm.setUrl(logoffUrl);
			result = Result.success(logoutForm);
		}
		return result;
	}
}

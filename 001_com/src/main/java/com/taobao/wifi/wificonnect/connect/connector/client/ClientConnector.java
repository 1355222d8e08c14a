/*
 * Drives a captive-portal login for one access point: a subclass pulls a login request out of the
 * portal page, login sends it and lets the subclass judge the reply, then stores the login and
 * logout requests as JSON on the ApConnector record and persists that record through the connector
 * store. The loginForm and logoutForm fields act as caches that getLoginForm and logout refill
 * from the stored JSON, so a logout with an empty cache can succeed only if an earlier login saved
 * a logout request. The static parse helpers turn an HTML form into an HttpActionRequest for
 * subclasses to use.
 */
package com.taobao.wifi.wificonnect.connect.connector.client;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.connector.BaseApConnector;
import com.taobao.wifi.wificonnect.service.ApConnectorManager;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class ClientConnector extends BaseApConnector {

    private final static String TAG = ClientConnector.class
                                   .getName();

    /**
     * Cached login request; login persists whatever this field holds after a successful verify,
     * and getLoginForm reloads it from stored JSON when it is null.
     */
    protected HttpActionRequest loginForm;

    /**
     * Cached logout request, saved by login and lazily restored by logout.
     */
    protected HttpActionRequest logoutForm;

    /**
     * Writes the ApConnector record back after each form is stored on it.
     */
    protected ApConnectorManager connectorStore;

    public ClientConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
        connectorStore=new ApConnectorManager(context);
    }

    /**
     * 登录
     */
    public Result login(HttpResponse httpResponse) {
        // Subclass step one; on failure its error result is returned unchanged and nothing is
        // sent.
        Result ret = extractLoginForm(httpResponse);
        if (!ret.isSuccess()) {
            return ret;
        }
        // The request carried in the result, not the loginForm field, is what gets sent; its reply
        // is the input to both verification and logout-form extraction.
        ret = ((HttpActionRequest) ret.getData()).send();
        if (!ret.isSuccess()) {
            return ret;
        }

        TaoWifiSdkLog.d(TAG, "登录后页面:" + ((HttpResponse) ret.getData()).toString());

        // 验证登录结果
        Result result = verifyLogin((HttpResponse) ret.getData());
        if (!result.isSuccess()) {
            // The failure detail is enriched with the reply body: an empty detail becomes the
            // body, otherwise the body is appended after a newline, e.g. "bad pwd" becomes "bad
            // pwd\n<html>...".
            String detailMsg = result.getErrDetailMsg();
            if (TextUtils.isEmpty(detailMsg)) {
                if (ret.getData() != null) {
                    detailMsg = ((HttpResponse) ret.getData()).getBody();
                }
            } else {
                detailMsg += "\n" + ((HttpResponse) ret.getData()).getBody();
            }
            result.setErrDetailMsg(detailMsg);
            return result;
        }
        /* 保存登录表单 */
        try {
            // Serializes the loginForm field; a JSON failure is only logged, so the record is
            // still saved without an updated login form.
            apConnector.setLoginFormJson(new Gson()
                .toJson(loginForm));
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "setLoginFormJson", e);
        }
        connectorStore.saveConnector(apConnector);

        // 获取登出表单
        ret = extractLogoutForm((HttpResponse) ret.getData());
        if (!ret.isSuccess()) {
            return ret;
        }

        /* 保存登出表单 */
        try {
            apConnector.setLogoutFormJson(new Gson()
                .toJson(logoutForm));
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "setLogoutFormJson", e);
        }
        // Second save so the record holds both forms.
        connectorStore.saveConnector(apConnector);
        return Result.success();
    }

    @Override
    public Result execute(Object... params) {
        // Always reports success without doing anything.
        return Result.success();
    }

    /**
     * 获取登录表单
     */
    public abstract Result<HttpActionRequest> extractLoginForm(HttpResponse httpResponse);

    /**
     * 验证登录结果
     */
    public abstract Result verifyLogin(HttpResponse httpResponse);

    /**
     * 获取登出表单
     */
    public abstract Result<HttpActionRequest> extractLogoutForm(HttpResponse httpResponse);

    /* 登出 */
    public Result logout() {
        /* 获取登出表单 */
        if (logoutForm == null) {
            // Falls back to the JSON stored by an earlier login; Gson yields null for a null or
            // empty string, which leads to the DEFAULT_ERROR below.
            logoutForm = new Gson().fromJson(
                apConnector.getLogoutFormJson(), HttpActionRequest.class);
        }
        Result result = (logoutForm == null ? Result.error(ERROR.DEFAULT_ERROR,
            "logoutForm is null") : Result
            .success(logoutForm));

        // 发送登出请求
        if (result.isSuccess()) {
            // The request's timeout is set to 60 000 ms before each logout send, whatever was
            // stored.
            logoutForm.setTimeout(Integer.valueOf(60 * 1000));
            result = logoutForm.send();
        }
        return result;
    }

    public final Result<HttpActionRequest> getLoginForm() {
    	if(loginForm==null){
    	    // Same lazy restore as logout uses, from the login JSON saved by login.
    	    loginForm=new Gson().fromJson(apConnector.getLoginFormJson(),HttpActionRequest.class);
    	}
        return loginForm == null ? Result.error(ERROR.DEFAULT_ERROR,
            "loginForm is null") : Result
            .success(loginForm);
    }

    public static Result<HttpActionRequest> parseFirstForm(String check, String html) {
        // A non-empty check string acts as a guard: if the raw HTML lacks it, no parsing is
        // attempted.
        if (!TextUtils.isEmpty(check) && !html.contains(check)) {
        	return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + check);
        }
        try {
            Elements elements = Jsoup.parse(html)
                .getElementsByTag("form");
            if (elements == null) {
                return Result.error(ERROR.PORTAL_HTML_ERROR,
                    "页面解析错误,不存在form");
            }
            // Uses the first form in document order; a page with no form makes get(0) throw, which
            // the catch turns into PORTAL_HTML_ERROR carrying the exception text.
            return parseForm(elements.get(0));
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getHttpFormIndex", e);
            return Result.error(ERROR.PORTAL_HTML_ERROR,
                e.toString());
        }
    }

    public static Result<HttpActionRequest> parseFormByName(String check, String html, String name) {
        if (!TextUtils.isEmpty(check) && !html.contains(check)) {
            return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + check);
        }
        try {
            Document parseDocument = Jsoup.parse(html);
            // The test is on the raw string, so the word anywhere in the page triggers it; then
            // only the text of the noframes elements is reparsed as a body fragment.
            if (html.contains("noframes")) {
                // 页面含noframes时只解析noframes之间的内容
                parseDocument = Jsoup.parseBodyFragment(parseDocument
                    .select("noframes").text());
            }
            // Matches any element whose name attribute equals the given name, with the name pasted
            // unquoted into the CSS selector; the first match is parsed, and no match throws from
            // get(0) into the catch.
            Elements elements = parseDocument.select("[name=" + name
                                                     + "]");
            if (elements == null) {
                return Result.error(ERROR.PORTAL_HTML_ERROR,
                    "页面解析错误,不存在form");
            }
            return parseForm(elements.get(0));
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getHttpFormFromName", e);
            return Result.error(ERROR.PORTAL_HTML_ERROR,
                e.toString());
        }
    }

    public static Result<HttpActionRequest> parseFormById(String check, String html, String id) {
        if (!TextUtils.isEmpty(check) && !html.contains(check)) {
            return Result.error(ERROR.PORTAL_HTML_ERROR, "页面解析错误,不存在" + check);
        }
        try {
            Element element = Jsoup.parse(html)
                .getElementById(id);
            // getElementById returns null when no element has the id, so this is the missing-id
            // path.
            if (element == null) {
                return Result.error(ERROR.PORTAL_HTML_ERROR,
                    "页面解析错误,不存在" + id);
            }
            return parseForm(element);
        } catch (Throwable e) {
            TaoWifiSdkLog.e(TAG, "getHttpFormFromId", e);
            return Result.error(ERROR.PORTAL_HTML_ERROR,
                e.toString());
        }
    }

    private static Result<HttpActionRequest> parseForm(Element form) {
        if (form == null) {
            return Result.error(ERROR.PORTAL_HTML_ERROR,
                "页面解析错误,不存在form");
        }

        // 解析请求地址
        String url = form.attr("action");

        // 解析请求类型
        String method = form.attr("method");

        // 解析请求参数
        Map<String, String> data = new HashMap<String, String>();
        // Only input elements below the form are read; select and textarea values are not
        // collected.
        Elements formElements = form.getElementsByTag("input");
        for (Element element : formElements) {
            String key = element.attr("name");
            // Inputs without a name are skipped; duplicate names keep the last value, e.g. u=a
            // then u=b leaves u=b.
            if (!TextUtils.isEmpty(key)) {
                data.put(key, element.attr("value"));
            }
        }

        // 请求
        HttpActionRequest form2 = new HttpActionRequest();
        form2.setUrl(url);
        form2.setMethod(method);
        form2.getParams().putAll(data);
        return Result.success(form2);
    }
}

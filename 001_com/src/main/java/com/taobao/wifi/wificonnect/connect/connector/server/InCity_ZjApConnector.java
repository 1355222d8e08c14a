/*
 * Follows a script-driven redirect in a portal page: after a successful response it pieces
 * together a target URL from quoted string literals in the HTML and sends a request to it. If any
 * piece is missing, the original response is returned as a success, so pages without this script
 * pass through untouched.
 */
package com.taobao.wifi.wificonnect.connect.connector.server;

import android.content.Context;

import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.HttpActionRequest;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;

public class InCity_ZjApConnector extends ServerConnector {

    public static final String TAG = InCity_ZjApConnector.class
                                   .getName();

    public InCity_ZjApConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    @Override
    public final Result<HttpResponse> handleSuccess(HttpResponse response) {
        String htmlContent = response.getBody();

        // urlpath="..."
        Result result = extractBetween(htmlContent, "urlpath=\"", "\"");
        if (!result.isSuccess()) {
            return Result.success(response);
        }
        StringBuffer urlpath = new StringBuffer(
            (String) result.getData());

        // window.location=urlpath+"..."
        result = extractBetween(htmlContent, "window.location=urlpath+\"", "\"");
        if (!result.isSuccess()) {
            return Result.success(response);
        }
        urlpath.append((String) result.getData());

        // ss4="..."
        result = extractBetween(htmlContent, "ss4=\"", "\"");
        if (!result.isSuccess()) {
            return Result.success(response);
        }
        urlpath.append((String) result.getData());

        // ss3="..."
        result = extractBetween(htmlContent, "ss3=\"", "\"");
        if (!result.isSuccess()) {
            return Result.success(response);
        }
        urlpath.append("&ip=").append((String) result.getData());

        // ss3+"..."
        result = extractBetween(htmlContent, "ss3+\"", "\"");
        if (!result.isSuccess()) {
            return Result.success(response);
        }
        urlpath.append((String) result.getData());

        TaoWifiSdkLog.d(TAG, "urlpath:" + urlpath.toString());

        HttpActionRequest request = new HttpActionRequest();
        request.setUrl(urlpath.toString());
        // The reply of this follow-up request, success or error, replaces the original response as
        // the result.
        return request.send();
    }

    private static Result<String> extractBetween(String text, String lbw, String rbw) {
        int pos1 = text.indexOf(lbw);
        // The closing text is searched only after the opening text, and the first opening match
        // wins; e.g. in x urlpath="ab", pos1 is 2, the search starts at 11 and finds the quote at
        // 13, giving ab.
        int pos2 = text.indexOf(rbw, pos1 + lbw
            .length());
        if ((-1 != pos1) && (-1 != pos2)) {
            return Result.success(text.substring(pos1 + lbw.length(), pos2));
        } else {
            return Result
                .error(ERROR.PORTAL_HTML_ERROR);
        }
    }
}

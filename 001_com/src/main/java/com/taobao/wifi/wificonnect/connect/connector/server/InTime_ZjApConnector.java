/*
 * Server-side connector that returns the portal response untouched as a success from its
 * post-success hook, adding no parsing or follow-up request of its own.
 */
package com.taobao.wifi.wificonnect.connect.connector.server;

import android.content.Context;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;

public class InTime_ZjApConnector extends ServerConnector {

    public InTime_ZjApConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    @Override
    public final Result<HttpResponse> handleSuccess(HttpResponse response) {
        return Result.success(response);
    }
}

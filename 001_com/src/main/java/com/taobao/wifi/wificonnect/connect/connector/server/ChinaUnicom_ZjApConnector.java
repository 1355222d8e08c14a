/*
 * Server-side connector whose post-success hook hands back the portal response unchanged, wrapped
 * as a success, while the inherited execute reports success without doing any work.
 */
package com.taobao.wifi.wificonnect.connect.connector.server;

import android.content.Context;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;
import com.taobao.wifi.wificonnect.utils.HttpUtils.HttpResponse;

public class ChinaUnicom_ZjApConnector extends ServerConnector {

    public ChinaUnicom_ZjApConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    @Override
    public final Result<HttpResponse> handleSuccess(HttpResponse response) {
        return Result.success(response);
    }
}

/*
 * Base for server-side connectors whose final execute always returns success without doing
 * anything, so subclasses can change behaviour only through other inherited methods.
 */
package com.taobao.wifi.wificonnect.connect.connector.server;

import android.content.Context;

import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.connector.BaseApConnector;
import com.taobao.wifi.wificonnect.database.entity.ApConnector;

public class ServerConnector extends BaseApConnector {

    public ServerConnector(Context context, ApConnector apConnector) {
        super(context, apConnector);
    }

    @Override
    public final Result execute(Object... p) {
        return Result.success();
    }

}

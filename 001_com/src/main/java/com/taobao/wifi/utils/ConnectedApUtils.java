/*
 * Finds the saved ApSsid for the Wi-Fi network the device is on. NetWorkUtils reports the
 * connection, the SSID is trimmed, and the result is looked up in WifiAssistApplication.apSsidMap.
 */
package com.taobao.wifi.utils;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class ConnectedApUtils {
    public static ApSsid taoWifiConnectedApSsid() {
        ApSsid connectedSsid = null;
        Result<WifiInfo> wifiRes = NetWorkUtils.wifiIsConnected(WifiAssistApplication.mContext);
        // Null is returned when Wi-Fi is not connected, the SSID is empty, or the map has no
        // entry.
        if (wifiRes.isSuccess()) {
            String connectingSsidStr = NetWorkUtils.trimWifiSsid(wifiRes.getData().getSSID());
            if (!TextUtils.isEmpty(connectingSsidStr)) {
                ApSsid tmpSsid = WifiAssistApplication.apSsidMap.get(connectingSsidStr);
                if(tmpSsid != null) {
                    connectedSsid = tmpSsid;
                }
            }
        }
        return connectedSsid;
    }
}

/*
 * Stored record of a Wi-Fi network, keyed by ssid and bssid, with a connection-result string and a
 * password.
 */
package com.taobao.wifi.business.datebase.entity;

import com.taobao.wifi.wificonnect.database.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;

public class WifiState extends BaseEntity {
    /**
     * No column here is unique or non-null, so duplicate ssid and bssid rows are allowed and
     * WifiStateDao returns whichever one matches first.
     */
    @DatabaseField
    private String ssid;

    @DatabaseField
    private String bssid;

    @DatabaseField
    private String connSuc;

    @DatabaseField
    private String password;


    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getConnSuc() {
        return connSuc;
    }

    public void setConnSuc(String connSuc) {
        this.connSuc = connSuc;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Describes one access point: its SSID, two image resource ids, and whether it is a client or a
 * server. The constructor sets all four, and no setters exist; getters are provided for everything
 * except the SSID.
 */
package com.taobao.wifi.business.wifi;

public class WifiAp {
    private String ssid;
    /**
     * 连接类型
     */
    private ConnectType connectType;
    /**
     * 图标
     */
    private int logoImageId;

    private int secondLogoImageId;

    public enum ConnectType {
        CLIENT, SERVER
    }

    public ConnectType getConnectType() {
        return connectType;
    }

    public int getLogoImageId() {
        return logoImageId;
    }

    public int getSecondLogoImageId() {
        return secondLogoImageId;
    }

    public WifiAp(String ssid, int logoImageId, int secondLogoImageId, ConnectType connectType) {
        this.ssid = ssid;
        this.logoImageId = logoImageId;
        this.secondLogoImageId = secondLogoImageId;
        this.connectType = connectType;
    }

}

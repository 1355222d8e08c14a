// Stand-in for the app-centre API SDK's handshake packet (written from BaseTaoappBusiness): the device facts a request without an ltsid carries.
package com.taobao.software.api.message;

import com.dyuproject.protostuff.Schema;

public final class HandShakePacket extends FieldListMessage<HandShakePacket> {

    static final HandShakePacket DEFAULT_INSTANCE = new HandShakePacket();

    public static Schema<HandShakePacket> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private String density;
    private String imei;
    private String imsi;
    private String mac;
    private String serialNo;
    private Integer screenWidth;
    private Integer screenHeight;

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }
}

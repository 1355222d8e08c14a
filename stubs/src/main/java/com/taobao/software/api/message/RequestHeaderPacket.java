// Stand-in for the app-centre API SDK's request header packet (written from BaseTaoappBusiness): the client facts every request carries.
package com.taobao.software.api.message;

import com.dyuproject.protostuff.Schema;

public final class RequestHeaderPacket extends FieldListMessage<RequestHeaderPacket> {

    static final RequestHeaderPacket DEFAULT_INSTANCE = new RequestHeaderPacket();

    public static Schema<RequestHeaderPacket> getSchema() {
        return DEFAULT_INSTANCE;
    }

    private String clientVer;
    private String appKey;
    private String deviceId;
    private String firmware;
    private String model;
    private String producer;
    private String ttid;
    private String udid;
    private String osType;
    private String osVer;
    private Long firstActivatedAt;
    private String taoEcode;
    private String taoSid;
    private String location;

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public Long getFirstActivatedAt() {
        return firstActivatedAt;
    }

    public void setFirstActivatedAt(Long firstActivatedAt) {
        this.firstActivatedAt = firstActivatedAt;
    }

    public String getTaoEcode() {
        return taoEcode;
    }

    public void setTaoEcode(String taoEcode) {
        this.taoEcode = taoEcode;
    }

    public String getTaoSid() {
        return taoSid;
    }

    public void setTaoSid(String taoSid) {
        this.taoSid = taoSid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}

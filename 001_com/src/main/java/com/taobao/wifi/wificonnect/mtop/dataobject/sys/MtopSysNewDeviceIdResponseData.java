package com.taobao.wifi.wificonnect.mtop.dataobject.sys;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopSysNewDeviceIdResponseData implements IMTOPDataObject {
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}

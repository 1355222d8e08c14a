package com.taobao.wifi.wificonnect.mtop.dataobject.sys;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopSysNewDeviceIdResponse extends BaseOutDo {
    private MtopSysNewDeviceIdResponseData data;

    @Override
    public MtopSysNewDeviceIdResponseData getData() {
        return data;
    }

    public void setData(MtopSysNewDeviceIdResponseData data) {
        this.data = data;
    }
}

package com.taobao.wifi.business.appcenter.network;

/**
 * A finished request: the HTTP status (-1 when none came back) and the body.
 */
public class NetworkResponse {

    public int resultCode = -1;

    private byte[] data;

    public boolean isSuccess() {
        return resultCode == 200;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

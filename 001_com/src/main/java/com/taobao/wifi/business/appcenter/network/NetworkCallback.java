package com.taobao.wifi.business.appcenter.network;

/**
 * Told about an asynchronous request: its progress, its response and its statistics.
 */
public interface NetworkCallback {

    void onProgress(String type, long progress, long total, long startPos);

    void onResponse(NetworkResponse response);

    void onStat(Object stat);
}

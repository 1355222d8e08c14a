package com.taobao.android.ssologinwrapper.remote;

/**
 * Stand-in for the single-sign-on SDK's request-parameter source, written from the app's
 * SsoRequestParams, which implements it.
 */
public interface ISsoRemoteRequestParam {
    String getTtid();

    String getImsi();

    String getImei();

    String getDeviceId();

    String getAppKey();

    String getApdid();

    String getServerTime();

    String getUmidToken();
}

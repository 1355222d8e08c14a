package com.taobao.android.ssologinwrapper.remote;

/**
 * Stand-in for the single-sign-on wrapper's request parameters, written from its implementation
 * in this tree (app.login.sso.SsoRequestParams).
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

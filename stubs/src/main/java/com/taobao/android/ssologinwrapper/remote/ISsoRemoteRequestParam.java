package com.taobao.android.ssologinwrapper.remote;

/**
<<<<<<< HEAD
 * Stand-in for the single-sign-on SDK's request-parameter source, written from the app's
 * SsoRequestParams, which implements it.
 */
public interface ISsoRemoteRequestParam {
=======
 * Stand-in for the single-sign-on wrapper's request parameters, written from its implementation
 * in this tree (app.login.sso.SsoRequestParams).
 */
public interface ISsoRemoteRequestParam {

>>>>>>> issue5
    String getTtid();

    String getImsi();

    String getImei();

    String getDeviceId();

    String getAppKey();

    String getApdid();

    String getServerTime();

    String getUmidToken();
}

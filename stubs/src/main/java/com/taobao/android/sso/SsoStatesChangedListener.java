package com.taobao.android.sso;

/**
 * Stand-in for the single-sign-on SDK's account-change listener, written from the app's
 * SsoStateListener classes (LoginManager, SsoLoginCaller).
 */
public interface SsoStatesChangedListener {
    void onSsoLogin(String nick, String accountType);

    void onSsoLogout(String nick, String accountType);
}

package com.taobao.android.sso;

/**
 * Stand-in for the single-sign-on SDK's listener, written from its callers in this tree: told when
 * another app of the account family signs in or out.
 */
public interface SsoStatesChangedListener {

    void onSsoLogin(String nick, String accountType);

    void onSsoLogout(String nick, String accountType);
}

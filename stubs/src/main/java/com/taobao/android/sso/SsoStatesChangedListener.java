package com.taobao.android.sso;

/**
<<<<<<< HEAD
 * Stand-in for the single-sign-on SDK's account-change listener, written from the app's
 * SsoStateListener classes (LoginManager, SsoLoginCaller).
 */
public interface SsoStatesChangedListener {
=======
 * Stand-in for the single-sign-on SDK's listener, written from its callers in this tree: told when
 * another app of the account family signs in or out.
 */
public interface SsoStatesChangedListener {

>>>>>>> issue5
    void onSsoLogin(String nick, String accountType);

    void onSsoLogout(String nick, String accountType);
}

package com.taobao.android.ssologinwrapper;

import android.accounts.AuthenticatorException;
import android.content.Context;

import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**
 * Stand-in for the single-sign-on SDK's wrapper, written from LoginManager and SsoLoginCaller. No
 * other app shares the account here: sharing a token only remembers it, and the listener is kept
 * but never called.
 */
public class SsoLoginWrapper {
    private static final String ACCOUNT_TYPE = "sso.account";

    private final Context context;
    private final ISsoRemoteRequestParam params;
    private SsoStatesChangedListener listener;
    private String sharedToken;
    private String sharedNick;

    public SsoLoginWrapper(Context context, ISsoRemoteRequestParam params) {
        this.context = context;
        this.params = params;
    }

    public void regSsoStateListener(SsoStatesChangedListener listener) {
        this.listener = listener;
    }

    public String taobaoAccountType() {
        return ACCOUNT_TYPE;
    }

    public void shareSsoToken(String token, String nick, String headPic, String accountType)
            throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
        this.sharedToken = token;
        this.sharedNick = nick;
    }
}

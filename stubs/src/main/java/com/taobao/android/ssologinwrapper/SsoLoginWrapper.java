package com.taobao.android.ssologinwrapper;

import android.accounts.AuthenticatorException;
import android.content.Context;

import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

/**
 * Stand-in for the single-sign-on wrapper, written from its callers in this tree. Sharing the
 * sign-on token with the account family's other apps is a sign-in service that is not rebuilt:
 * nothing is shared and no other app ever signs in, so the listener is kept but never called.
 */
public class SsoLoginWrapper {

    private SsoStatesChangedListener listener;

    public SsoLoginWrapper(Context context, ISsoRemoteRequestParam params) {
    }

    public void regSsoStateListener(SsoStatesChangedListener listener) {
        this.listener = listener;
    }

    public void shareSsoToken(String token, String nick, String headPic, String accountType)
            throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
    }

    public String taobaoAccountType() {
        return "main";
    }
}

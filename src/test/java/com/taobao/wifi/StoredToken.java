package com.taobao.wifi;

import android.content.Context;

import com.taobao.wifi.app.login.session.SessionManager;

import backend.replacement.BackendServer;
import mtopsdk.mtop.intf.Mtop;

/**
 * A user who signed in on an earlier run, as the app keeps one: the user id and the auto-login
 * token that the backend handed out stored in the session, the user named to the mtop layer with
 * no live session (its first call re-logs in with the token).
 */
public final class StoredToken {

    private StoredToken() {
    }

    public static void signedIn(Context context, BackendServer backend, long user) {
        SessionManager session = SessionManager.getInstance(context);
        session.setUserId(String.valueOf(user));
        session.setLoginToken(backend.state().user(user).autoLoginToken);
        Mtop.instance(context).registerSessionInfo(null, null, String.valueOf(user));
    }
}

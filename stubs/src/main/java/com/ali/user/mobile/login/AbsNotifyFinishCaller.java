package com.ali.user.mobile.login;

/**
 * Stand-in for the login SDK's "login flow finished" callback, written from SsoLoginCaller, which
 * hands it back to DefaultLoginCaller: the SDK's login page is told the outcome through it.
 */
public abstract class AbsNotifyFinishCaller {
    public abstract void notifyFinish(boolean success);
}

package com.taobao.android.sso;

/**
 * Stand-in for the single-sign-on SDK's manager, written from its callers, which only catch its
 * UnauthorizedAccessException (thrown when the app may not share the account).
 */
public class SsoManager {

    public static class UnauthorizedAccessException extends Exception {
        private static final long serialVersionUID = 1L;

        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}

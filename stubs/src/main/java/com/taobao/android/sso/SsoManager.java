package com.taobao.android.sso;

/**
 * Stand-in for the single-sign-on SDK's manager, written from its callers in this tree: only its
 * exception type is used.
 */
public class SsoManager {

    /** Thrown when this app may not share the sign-on token. */
    public static class UnauthorizedAccessException extends Exception {
        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}

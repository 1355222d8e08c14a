package com.taobao.android.sso;

/**
<<<<<<< HEAD
 * Stand-in for the single-sign-on SDK's manager, written from its callers, which only catch its
 * UnauthorizedAccessException (thrown when the app may not share the account).
 */
public class SsoManager {

    public static class UnauthorizedAccessException extends Exception {
        private static final long serialVersionUID = 1L;

=======
 * Stand-in for the single-sign-on SDK's manager, written from its callers in this tree: only its
 * exception type is used.
 */
public class SsoManager {

    /** Thrown when this app may not share the sign-on token. */
    public static class UnauthorizedAccessException extends Exception {
>>>>>>> issue5
        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}

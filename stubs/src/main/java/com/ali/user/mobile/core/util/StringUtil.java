package com.ali.user.mobile.core.util;

/**
 * Stand-in for the login SDK's string helper, written from LoginFragment: blank is null, empty or
 * whitespace only.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}

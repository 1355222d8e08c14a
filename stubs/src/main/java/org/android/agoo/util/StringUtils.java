package org.android.agoo.util;

/**
 * Stand-in for the push SDK's string helper, written from the tree's org.android.agoo.net
 * ConnectManager.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

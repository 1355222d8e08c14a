package com.ali.user.mobile.utils;

import android.content.Context;

/**
 * Stand-in for the login SDK's anti-trojan scan, written from LoginFragment; the security service
 * is not rebuilt, so nothing runs.
 */
public final class SecurityUtil {
    private SecurityUtil() {
    }

    public static void startAntiTrojan(String account, Context context) {
    }
}

package com.ali.user.mobile.utils;

/**
 * Stand-in for the login SDK's account masking, written from LoginFragment, which shows history
 * accounts masked: an 11-digit phone keeps its first 3 and last 4 digits, a mail address the first
 * 3 characters and the domain, any other name its first and last character.
 */
public final class AccountUtil {
    private AccountUtil() {
    }

    public static String hideAccount(String account) {
        if (account == null || account.length() < 3) {
            return account;
        }
        if (account.matches("\\d{11}")) {
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.substring(0, Math.min(3, at)) + "***" + account.substring(at);
        }
        return account.charAt(0) + "***" + account.charAt(account.length() - 1);
    }
}

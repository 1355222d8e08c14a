/*
 * Converts byte arrays to strings in a named charset, with UTF-8 as the shortcut. A null array
 * gives null. An unsupported charset becomes an unchecked IllegalStateException whose message
 * holds the charset name and the original exception.
 */
package com.taobao.statistic.d.codec;

import java.io.UnsupportedEncodingException;

public class CharsetStrings {

    private static IllegalStateException wrapCharsetException(final String charsetName,
            final UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    public static String newString(final byte[] bytes, final String charsetName) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw wrapCharsetException(charsetName, e);
        }
    }

    public static String toUtf8String(final byte[] bytes) {
        return newString(bytes, "UTF-8");
    }
}

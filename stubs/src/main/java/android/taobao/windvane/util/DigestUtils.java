package android.taobao.windvane.util;

import java.security.MessageDigest;

/**
 * Stand-in for the web container SDK's digest helper, written from ZipAppsConfig: lower-case hex
 * MD5 of a string's UTF-8 bytes.
 */
public final class DigestUtils {
    private DigestUtils() {
    }

    public static String md5ToHex(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.security.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Utils {
    /**
     * HMAC-SHA1 (hex) keyed by the last argument (the secret) over the others joined with '&amp;'
     * (null as empty).
     */
    public static String getSign(String... fieldsThenSecret) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fieldsThenSecret.length - 1; i++) {
            if (i > 0) {
                text.append('&');
            }
            text.append(fieldsThenSecret[i] == null ? "" : fieldsThenSecret[i]);
        }
        String secret = fieldsThenSecret[fieldsThenSecret.length - 1];
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes("utf-8"), "HmacSHA1"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes("utf-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

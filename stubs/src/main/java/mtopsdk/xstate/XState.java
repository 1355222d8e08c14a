/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.xstate;

import java.util.concurrent.ConcurrentHashMap;

/** Process-wide key/value state read by the param readers: sid, ecode, uid, appKey, ttid, deviceId... */
public class XState {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public static String getValue(String key) {
        return key == null ? null : values.get(key);
    }

    /** A null value removes the key. */
    public static void setValue(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static String getUserId() {
        return getValue("uid");
    }

    public static String getDeviceId() {
        return getValue("deviceId");
    }
}

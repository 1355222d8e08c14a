/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.global;

public class SDKUtils {
    /** The request time stamp ("t"), in seconds. */
    public static long getCorrectionTime() {
        return System.currentTimeMillis() / 1000;
    }
}

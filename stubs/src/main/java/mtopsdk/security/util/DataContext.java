/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.security.util;

/** An app key with its index and its secret (held Base64-encoded). */
public class DataContext {
    private final int index;
    private final String appKey;
    private final String appSecret;

    public DataContext(int index, String appKey, String appSecret) {
        this.index = index;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public int getIndex() {
        return index;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public String toString() {
        return "DataContext[index=" + index + ", appKey=" + appKey + "]";
    }
}

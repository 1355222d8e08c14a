/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.common;

/** Per-request network settings reached through {@code MtopBuilder.mtopProp}. */
public class MtopNetworkProp {
    private boolean autoRedirect = true;

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }

    public boolean isAutoRedirect() {
        return autoRedirect;
    }
}

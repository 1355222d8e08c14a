/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.domain;

/** Base of the response classes; each subclass holds its own {@code data} field (so none here). */
public abstract class BaseOutDo {
    public abstract Object getData();
}

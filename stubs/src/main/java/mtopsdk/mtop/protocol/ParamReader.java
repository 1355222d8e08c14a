/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.protocol;

/** One wire parameter of a request. */
public interface ParamReader {
    String getKey();

    String getValue();
}

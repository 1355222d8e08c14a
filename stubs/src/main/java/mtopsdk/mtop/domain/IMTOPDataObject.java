/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.domain;

import java.io.Serializable;

/** Marker of the request and response-data classes. */
public interface IMTOPDataObject extends Serializable {
}

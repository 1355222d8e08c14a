/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.mtop.domain;

/** Passed along by the callers, never read. */
public enum EntranceEnum {
    Api4
}

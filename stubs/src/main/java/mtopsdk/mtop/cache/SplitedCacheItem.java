// Stand-in for the mtop SDK's split cache entry, written from HotPatchUpdateQuery.
package mtopsdk.mtop.cache;

public class SplitedCacheItem {
}

// Stand-in for the mtop SDK's cache splitter hook, written from HotPatchUpdateQuery; the mtop
// stand-in keeps no cache, so nothing calls it.
package mtopsdk.mtop.cache;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public interface CacheResponseSplitListener {

    List<SplitedCacheItem> onSplit(MtopResponse mtopResponse);
}

// Stand-in for the update centre's query listener, written from HotPatchUpdateQuery: told whether
// a hot patch is to be downloaded, and which.
package com.taobao.updatecenter.query;

public interface QueryResultListener {

    void notifyToDownload(boolean support, HotPatchListItem item);
}

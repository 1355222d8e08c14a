// Stand-in written from the callers in the tree (ShareProcessor, ShareDialog, ShareActivity):
// one share target as listed to the user: its label, platform and executor.
package com.ut.share.data;

import com.ut.share.SharePlatform;
import com.ut.share.executor.Executor;

public class ShareAppInfo {
    private final String name;
    private final SharePlatform spt;
    private final Executor executor;

    public ShareAppInfo(String name, SharePlatform spt, Executor executor) {
        this.name = name;
        this.spt = spt;
        this.executor = executor;
    }

    public String getName() { return name; }
    public SharePlatform getSpt() { return spt; }
    public Executor getExecutor() { return executor; }
}

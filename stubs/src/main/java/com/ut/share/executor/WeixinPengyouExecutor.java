// Stand-in written from the callers in the tree (ShareProcessor): the WeixinPengyouquan executor, a plain
// Executor that also takes the thumbnail size.
package com.ut.share.executor;

import android.app.Activity;

import com.ut.share.SharePlatform;

public class WeixinPengyouExecutor extends Executor {
    private int thumbNailSize;

    public WeixinPengyouExecutor(Activity activity) {
        super(activity, SharePlatform.WeixinPengyouquan);
    }

    public void setThumbNailSize(int size) {
        this.thumbNailSize = size;
    }
}

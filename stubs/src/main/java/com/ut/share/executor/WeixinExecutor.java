// Stand-in written from the callers in the tree (ShareProcessor): the Weixin executor, a plain
// Executor that also takes the thumbnail size.
package com.ut.share.executor;

import android.app.Activity;

import com.ut.share.SharePlatform;

public class WeixinExecutor extends Executor {
    private int thumbNailSize;

    public WeixinExecutor(Activity activity) {
        super(activity, SharePlatform.Weixin);
    }

    public void setThumbNailSize(int size) {
        this.thumbNailSize = size;
    }
}

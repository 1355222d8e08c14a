// Stand-in written from the callers in the tree (ShareProcessor): shares one ShareData to one
// platform; here by a plain ACTION_SEND chooser with the text and the (wrapped) link.
package com.ut.share.executor;

import android.app.Activity;
import android.content.Intent;

import com.ut.share.SharePlatform;
import com.ut.share.data.ShareData;

public class Executor {
    protected final Activity activity;
    private final SharePlatform platform;
    protected ShareData data;

    public Executor(Activity activity, SharePlatform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    public void setData(ShareData data) { this.data = data; }
    public ShareData getData() { return data; }
    public SharePlatform getSharePlatform() { return platform; }

    public boolean isDirectly() {
        return true;
    }

    public boolean share() {
        if (activity == null || data == null) {
            return false;
        }
        String link = data.getWrappedLink() != null && data.getWrappedLink().length() > 0 ? data.getWrappedLink() : data.getLink();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
                .putExtra(Intent.EXTRA_TEXT, (data.getText() == null ? "" : data.getText()) + (link == null ? "" : " " + link));
        activity.startActivity(Intent.createChooser(send, data.getTitle()));
        return true;
    }
}

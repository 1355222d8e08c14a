// Written from its user in the tree (platform android.http AbstractHttpHandler): one queued request
// of an HTTP handler, with its id, its cancel flag and the listener told when it is done. The
// request work itself belongs to the handler that makes it; the tree holds none.
package com.zentezo.platform.android.http;

public abstract class HttpExecutor {

    protected final int id;
    protected volatile boolean isCancel;
    protected OnExecuteEndListener onExecuteEndListener;

    protected HttpExecutor(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void cancel() {
        isCancel = true;
    }

    public void setOnExecuteEndListener(OnExecuteEndListener listener) {
        this.onExecuteEndListener = listener;
    }
}

// Written from its implementer in the tree (platform android.http AbstractHttpHandler): told when a
// request's executor is done, so the handler drops it.
package com.zentezo.platform.android.http;

public interface OnExecuteEndListener {

    void onExecuteEnd(int id);
}

// Written from its caller in the tree (infsword util.Logger2): hears each debug line the SDK logs.
package com.taobao.infsword.util;

public interface LogListener {

    void onLog(String tag, String msg);
}

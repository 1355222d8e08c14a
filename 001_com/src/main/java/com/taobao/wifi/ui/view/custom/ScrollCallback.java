package com.taobao.wifi.ui.view.custom;

/**
 * Told when a tab's inner list reaches or leaves its top.
 */
public interface ScrollCallback {

    void onReachTop(int position);

    void onLeaveTop(int position);
}

package com.taobao.wifi.ui.view.custom;

/**
 * A list inside a tab page that scrolls on its own.
 */
public interface ScrollTarget {

    /** true while the list can still scroll towards its top */
    boolean canScrollUp();
}

package com.taobao.wifi.ui.view.custom;

/**
 * A tab page of the detail pager whose content is a list.
 */
public interface ScrollableTab {

    ScrollTarget getListView();

    CustomViewPager.PagerInfo getPagerInfo();
}

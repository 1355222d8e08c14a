package com.taobao.wifi.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content for a TabHost whose pages live elsewhere (a ViewPager): an empty view of no size.
 */
public class DummyTabContentFactory implements TabHost.TabContentFactory {

    private final Context context;

    public DummyTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View v = new View(context);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}

package com.taobao.wifi.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a tab page inside the detail page's scroll view.
 */
public class InnerListView extends ListView implements ScrollTarget {

    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollUp() {
        return canScrollVertically(-1);
    }
}

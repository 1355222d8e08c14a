package com.taobao.wifi.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The detail page's outer scroll view: it scrolls the header away, and leaves the gesture to the
 * tab page while the page's list is away from its top.
 */
public class CustomScrollView extends ScrollView implements ScrollCallback {

    private CustomViewPager.PagerListener pagerListener;

    private boolean innerAtTop = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerListener(CustomViewPager.PagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean innerScrolls = !innerAtTop || (pagerListener != null && pagerListener.canCurrentPageScrollUp());
        if (innerScrolls && !canScrollVertically(1)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onReachTop(int position) {
        innerAtTop = true;
    }

    @Override
    public void onLeaveTop(int position) {
        innerAtTop = false;
    }
}

package com.taobao.wifi.ui.view.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The detail page's tab pager; its pager listener tells the outer scroll view whether the page on
 * show still scrolls its own list up.
 */
public class CustomViewPager extends ViewPager {

    /** A tab page's own scroll state; the pages here keep none. */
    public static class PagerInfo {
    }

    public interface PagerListener {
        boolean canCurrentPageScrollUp();
    }

    private final PagerListener pagerListener = new PagerListener() {
        @Override
        public boolean canCurrentPageScrollUp() {
            View page = findCurrentPage();
            if (page instanceof ScrollableTab) {
                ScrollTarget list = ((ScrollableTab) page).getListView();
                return list != null && list.canScrollUp();
            }
            return false;
        }
    };

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerListener getPagerListener() {
        return pagerListener;
    }

    private View findCurrentPage() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        int target = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            int distance = Math.abs(child.getLeft() - target);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}

package com.taobao.wifi.ui.view.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 下拉刷新列表：pulling down from the top of the list by more than 60dp asks the listener (beforePull)
 * and, if it agrees, starts a refresh that lasts until onRefreshComplete.
 */
public class PullToRefreshView extends ListView {

    public interface OnRefreshListener {
        /** 开始刷新 */
        void onRefresh();

        /** 是否允许下拉 */
        boolean beforePull();
    }

    private OnRefreshListener onRefreshListener;

    private boolean refreshing;

    private float downY = -1;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
            break;
        case MotionEvent.ACTION_UP:
            if (downY >= 0 && !refreshing && ev.getY() - downY > UiHelper.dip2px(getContext(), 60)
                    && onRefreshListener != null && onRefreshListener.beforePull()) {
                refreshing = true;
                onRefreshListener.onRefresh();
            }
            downY = -1;
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }
}

package com.taobao.wifi.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that tells its listener when its height changes.
 */
public class SenseHeightChangeView extends LinearLayout {

    public interface HeightChangeListener {
        void onHeightChanged(int height);
    }

    private HeightChangeListener heightChangeListener;

    public SenseHeightChangeView(Context context) {
        super(context);
    }

    public SenseHeightChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prepares the view once its children are inflated.
     */
    public void init() {
        findViews();
    }

    /** Looks up the children the view binds. */
    public void findViews() {
    }

    public void setHeightChangeListener(HeightChangeListener heightChangeListener) {
        this.heightChangeListener = heightChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh && heightChangeListener != null) {
            heightChangeListener.onHeightChanged(h);
        }
    }
}

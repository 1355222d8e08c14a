package com.taobao.wifi.ui.view.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * 展开/收起动画：a hidden view is shown and grows from no height to its own; a visible one shrinks
 * and is hidden at the end (by its bottom margin).
 */
public class ExpandAnimation extends Animation {

    private final View view;

    private final LinearLayout.LayoutParams params;

    private final int marginStart;

    private final int marginEnd;

    private final boolean expand;

    public ExpandAnimation(View view) {
        this.view = view;
        this.params = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.expand = view.getVisibility() != View.VISIBLE;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();
        this.marginStart = expand ? -height : 0;
        this.marginEnd = expand ? 0 : -height;
        params.bottomMargin = marginStart;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        params.bottomMargin = marginStart + (int) ((marginEnd - marginStart) * interpolatedTime);
        view.requestLayout();
        if (interpolatedTime >= 1.0f && !expand) {
            view.setVisibility(View.GONE);
            params.bottomMargin = 0;
        }
    }
}

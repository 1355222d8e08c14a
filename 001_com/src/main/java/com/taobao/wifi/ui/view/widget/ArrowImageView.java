/*
 * Arrow image that bobs downward and fades while startAnimator runs, and flips between 0° and 180°
 * on request. The rotation field records the target orientation. Each flip method animates only
 * from the opposite state, so a repeated call is a no-op.
 */
package com.taobao.wifi.ui.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 箭头
 */
public class ArrowImageView extends ImageView {

    private AnimatorSet arrowSet;

    /**
     * Last requested rotation, either 0 or 180; during an animation it holds the target, not the
     * view's current angle.
     */
    private float rotation;

    public ArrowImageView(Context context) {
        super(context);
    }

    public ArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void startAnimator() {
        arrowSet = new AnimatorSet();
        // Moves the view 0 to 15 pixels down and back, in step with the alpha fade to 0.5; each
        // leg lasts 1500 ms, set through the AnimatorSet.
        ObjectAnimator arrowIvAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, 15);
        arrowIvAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arrowIvAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator arrowIvAnimator2 = ObjectAnimator.ofFloat(this, "alpha", 1, 0.5f);
        arrowIvAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        arrowIvAnimator2.setRepeatMode(ValueAnimator.REVERSE);

        arrowSet.setDuration(1500);
        arrowSet.playTogether(arrowIvAnimator, arrowIvAnimator2);
        arrowSet.start();
    }


    public void stopAnimator() {
        // Cancelling leaves translation and alpha wherever the animation stopped.
        if (arrowSet != null && arrowSet.isRunning()) {
            arrowSet.cancel();
        }
    }

    /**
     * 旋转180
     */
    public void rtation180() {
        if (rotation == 0f) {
            rotation = 180;
            // With a single value, the animator starts from the view's current rotation and ends
            // at the target.
            ObjectAnimator arrowIvAnimator = ObjectAnimator.ofFloat(this, "rotation", rotation);
            arrowIvAnimator.setDuration(500);
            arrowIvAnimator.start();
        }
    }

    /**
     * 180旋转回来
     */
    public void rotationBack() {
        if (rotation == 180f) {
            rotation = 0;
            ObjectAnimator arrowIvAnimator = ObjectAnimator.ofFloat(this, "rotation", rotation);
            arrowIvAnimator.setDuration(500);
            arrowIvAnimator.start();
        }
    }
}

/*
 * Round logo view that draws a two-colour ring around its image. A white arc covers the share of
 * the circle given by downScale, and a blue arc fills the rest; both start at the top.
 * startAnimator loops a 0–3000 value forward and back and swaps between two logo drawables to make
 * the eye blink. stopAnimator cancels the loop, leaves the eye open and turns the whole ring
 * white. setDownScale clamps its argument to 0..1 and redraws.
 */
package com.taobao.wifi.ui.view.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.wifi.R;
import com.taobao.wifi.utils.ui.UiHelper;

/**
 * 光圈ImageView
 */
public class AnnulusImageView extends ImageView {

    private Paint paint;

    //下面部分
    private Paint paintDown;

    private AnimatorSet animatorSet;

    private float downScale = 0;

    /**
     * Stroke width in dp, converted to pixels both in init and on every draw.
     */
    private float annulusWidth = 2;

    private Context context;

    public AnnulusImageView(Context context) {
        super(context);
        init(context);
    }

    public AnnulusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnnulusImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#6AD1EE"));

        paintDown = new Paint();
        paintDown.setAntiAlias(true);
        paintDown.setStyle(Paint.Style.STROKE);
        paintDown.setColor(Color.WHITE);

        float lineDip = UiHelper.dip2px(context, annulusWidth);
        paint.setStrokeWidth(lineDip);
        paintDown.setStrokeWidth(lineDip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineDip = UiHelper.dip2px(context, annulusWidth);

        // The oval is inset by one stroke width on each side, so the stroke, which is centred on
        // the path, stays inside the view bounds.
        RectF rectF = new RectF(lineDip, lineDip, getWidth() - lineDip, getHeight() - lineDip);
        //画底下部分
        float downStartAngle = 270;
        // For example, downScale 0.25 gives a 90° white arc from 270° (the top) and a 270° blue
        // arc starting at 360°. At 0.5 the blue arc starts at 270+180-360 = 90°. Both branches
        // give the same angle; the second only reduces it below 360.
        float angle = 360 * downScale;
        float alpha = 360 - angle;
        canvas.drawArc(rectF, downStartAngle, angle, false, paintDown);
        //画圆环
        if (angle <= 90) {
            canvas.drawArc(rectF, downStartAngle + angle, alpha, false, paint);
        } else {
            canvas.drawArc(rectF, downStartAngle + angle - 360, alpha, false, paint);
        }

        //画logo
        super.onDraw(canvas);
    }

    /**
     * 眼睛睁开
     */
    public void openEye() {
        setImageResource(R.drawable.aoto_connect_logo_2);
    }

    /**
     * 眼睛闭起来
     */
    public void closeEye() {
        setImageResource(R.drawable.aoto_connect_logo);
    }

    /**
     * 开启动画
     */
    public void startAnimator() {
        animatorSet = new AnimatorSet();
        // The integer 0..3000 acts as a timeline: the eye stays closed until 1500, then alternates
        // open, closed, open, closed in steps of 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 3000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int time = (int) animation.getAnimatedValue();

                if (time < 0 + 1500) {
                    closeEye();
                } else if (time > 1500 && time < 1500 + 400) {
                    openEye();
                } else if (time > 1500 + 400 && time < 1500 + 800) {
                    closeEye();
                } else if (time > 1500 + 800 && time < 1500 + 1200) {
                    openEye();
                } else if (time > 1500 + 1200) {
                    closeEye();
                }
            }
        });

        // The set's duration is applied to its child, so one pass of the timeline takes 3000 ms
        // and REVERSE then plays it backward.
        animatorSet.setDuration(3000);
        animatorSet.playTogether(valueAnimator);
        animatorSet.start();
    }

    public void stopAnimator() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        openEye();
        // A scale of 1 paints the whole ring with the white paint, leaving no blue arc.
        setDownScale(1);
    }


    public void setDownScale(float downScale) {
        // Out-of-range values are clamped, so -0.3 becomes 0 and 1.4 becomes 1, which draws a full
        // white ring.
        if (downScale < 0) {
            downScale = 0;
        }

        this.downScale = downScale > 1 ? 1 : downScale;

        invalidate();
    }

    public float getDownScale() {
        return downScale;
    }

}

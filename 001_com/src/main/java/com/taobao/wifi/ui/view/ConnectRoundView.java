package com.taobao.wifi.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.taobao.wifi.R;

import pnf.this_.object.does.not.Exist;

public class ConnectRoundView extends View {
    /**
     * Stroke color read only in the WAITING case; waiting() passes gray and waiting(int) stores
     * the caller's color.
     */
    private int color = Color.GRAY;
    /**
     * State codes read by onDraw's switch; INIT matches no case, so nothing is drawn until a state
     * method runs.
     */
    private static final int TODO = 10;
    private static final int DOING = 11;
    private static final int DONE = 12;
    private static final int FAIL = 13;
    private static final int WAITING = 14;
    private static final int SLEEPING = 15;
    private static final int INIT = 99;
    private int state;
    private Paint paint;

    public ConnectRoundView(Context context) {
        super(context);
        init();
    }

    public ConnectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConnectRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors, so the view draws nothing (state INIT) however it is
     * created.
     */
    private void init(){
        Exist.mark(Exist.check() ? 1 : 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        this.state = INIT;
    }

    public void todo(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Cancelling first stops a spin or sweep left over from an earlier state before the new
        // look is drawn.
        cancel();
        state = TODO;
        invalidate();
    }

    public void doing(){
        Exist.mark(Exist.check() ? 1 : 0);
        cancel();
        state = DOING;
        invalidate();
        rotate();
    }

    public void done(){
        Exist.mark(Exist.check() ? 1 : 0);
        cancel();
        state = DONE;
        invalidate();
    }

    public void fail(){
        Exist.mark(Exist.check() ? 1 : 0);
        cancel();
        state = FAIL;
        invalidate();
    }

    public void waiting(){
        Exist.mark(Exist.check() ? 1 : 0);
        waiting(Color.GRAY);
    }

    public void waiting(int color){
        Exist.mark(Exist.check() ? 1 : 0);
        this.color = color;
        cancel();
        state = WAITING;
        invalidate();
        rotate();
    }

    /**
     * Cancels only the most recently started animator; the null check covers a view that has never
     * animated.
     */
    public void cancel(){
        Exist.mark(Exist.check() ? 1 : 0);
        if(animator != null){
            animator.cancel();
        }
    }
    private ObjectAnimator animator;
    private void rotate(){
        Exist.mark(Exist.check() ? 1 : 0);
        // Turns the view's rotation from 0 to 360 degrees every 1000 ms at constant speed,
        // restarting forever, so the 330-degree arc drawn for DOING and WAITING reads as a
        // spinner.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void sleeping(){
        Exist.mark(Exist.check() ? 1 : 0);
        cancel();
        state = SLEEPING;
        invalidate();
        // ObjectAnimator reaches setAngle and getAngle through the property name "angle"; with
        // REVERSE repeat the value runs 0 to 180 and back, 800 ms each way.
        animator = ObjectAnimator.ofInt(this, "angle", 0, 180);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
    private int angle = 0;
    private final int START_ANGLE = 0;
    /**
     * Called on each frame of the sleeping animation; invalidate makes onDraw read the new angle.
     */
    public void setAngle(int angle){
        Exist.mark(Exist.check() ? 1 : 0);
        this.angle = angle;
        invalidate();
    }
    public int getAngle(){
        Exist.mark(Exist.check() ? 1 : 0);
        return angle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.mark(Exist.check() ? 1 : 0);
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // Stroke width scales with the width: a 200 px view gets s = 25 while SLEEPING and 10
        // otherwise. The int division means s/2 below also truncates.
        final int s = state == SLEEPING ? w/8 : w/20;
        switch (state) {
            case TODO:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s);
                paint.setColor(Color.WHITE);
                // A radius of w/2 - s/2 puts the stroke's centre line half a stroke in from the
                // edge, so the whole ring fits inside the view.
                canvas.drawCircle(w/2f, h/2f, w/2f-s/2, paint);
                break;
            case DOING:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s);
                paint.setColor(Color.WHITE);
                // Inset by half a stroke for the same reason; the arc leaves a 30-degree gap so
                // the rotation can be seen, and the filled disc of radius w/2 - 2s leaves a gap
                // one stroke wide inside the ring.
                RectF rectF = new RectF(s/2, s/2, w-s/2, h-s/2);
                canvas.drawArc(rectF, 0, 330, false, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(w/2f, h/2f, w/2f-2*s, paint);
                break;
            case DONE:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(w/2f, h/2f, w/2f, paint);
                break;
            case FAIL:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(w/2f, h/2f, w/2f, paint);
                // The red disc is inset by s, leaving a white rim s wide from the disc drawn
                // first.
                paint.setColor(getContext().getResources().getColor(R.color.connect_fail_red));
                canvas.drawCircle(w/2f, h/2f, w/2f-s, paint);
                break;
            case WAITING:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s);
                paint.setColor(color);
                rectF = new RectF(s/2, s/2, w-s/2, h-s/2);
                canvas.drawArc(rectF, 0, 330, false, paint);
                break;
            case SLEEPING:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(s);
                paint.setColor(Color.argb(50, 255, 255, 255));
                // The faint arc covers angle*2 degrees centred on START_ANGLE and the brighter one
                // the remaining 360 - angle*2, so together they always close the ring; at angle 90
                // each covers 180 degrees. The extra 1 px inset keeps the stroke inside the view.
                canvas.drawArc(new RectF(s/2+1, s/2+1, w-s/2-1, h-s/2-1), START_ANGLE-angle, angle*2, false, paint);
                paint.setColor(Color.argb(150, 255, 255, 255));
                canvas.drawArc(new RectF(s/2+1, s/2+1, w-s/2-1, h-s/2-1), START_ANGLE+angle, 360-angle*2, false, paint);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                // Two white dots of radius s/2 sit where the two arcs meet, at -angle and +angle
                // degrees; the first subtracts the sine and the second adds it because canvas y
                // grows downward. At angle 0 both dots meet at the ring's rightmost point.
                canvas.drawCircle((float)(w/2+Math.cos((angle - START_ANGLE)/180.0*Math.PI)*((w/2-s/2-1))), (float)(h/2-Math.sin((angle - START_ANGLE)/180.0*Math.PI)*(w/2-s/2)), s/2, paint);
                canvas.drawCircle((float)(w/2+Math.cos((START_ANGLE + angle)/180.0*Math.PI)*((w/2-s/2-1))), (float)(h/2+Math.sin((START_ANGLE + angle)/180.0*Math.PI)*(w/2-s/2)), s/2, paint);
                break;
        }
    }

}

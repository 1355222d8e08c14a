/*
 * Draws a horizontal line at the top of the view, centred at half the screen width, whose length
 * depends on an angle. setAngle stores the angle and invalidates, and onDraw then draws two
 * segments from the centre out to getLeftX and getRightX. Both ends come from computeOffset, so
 * the line stays symmetric and shrinks to a point at angle 0.
 */
package com.taobao.wifi.ui.view.pull2refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.taobao.wifi.R;

public class LineView extends View {
	
	private float centerX;
	private float lineY;
	
	private Paint paint;
	private float angle;
	
	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

	public void init() {
		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.line_view));
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		// Width in raw pixels, not scaled for density.
		paint.setStrokeWidth(12);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Uses the display width, not the view's own width; integer division makes an odd width
		// such as 1081 give 540.
		centerX = dm.widthPixels/2;
		lineY = 0;
		angle = 0;
	}
	
	// Half-length of the line, growing with the square of the angle
	private double computeOffset() {
		// Example: with centerX 540 and angle 180, 540*32400/129600 = 135, so the ends are 405 and
		// 675; angle 360 spans 0 to 1080.
		return (centerX*Math.pow((angle),2))/Math.pow(360, 2);
	}
	
	public float getLeftX(){
		return (float) (centerX-computeOffset());
	}
	
	public float getRightX(){
		return (float) (centerX+computeOffset());
	}

	/**
	 * 设置LineView的摇动角度
	 * @param angle
	 */
	public void setAngle(float angle){
		this.angle = angle;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(centerX, lineY, getLeftX(), lineY, paint);
		canvas.drawLine(centerX, lineY, getRightX(), lineY, paint);
	}
	
}

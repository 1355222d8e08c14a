/*
 * Draws one filled 10-degree wedge. The wedge's point sits on a circle of the configured radius
 * around the view centre, at the current angle, and its curved edge reaches back to that centre.
 * setAngle stores the angle and posts a redraw. onLayout caches the half sizes that onDraw uses as
 * the centre, so drawing relies on a layout having run first. Radius and colour are read from XML
 * attributes once, at construction.
 */
package com.taobao.wifi.ui.view.speedwatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.ResourceIds;

public class PointerView extends View {
	/**
	 * Wedge width in degrees. Integer division halves it to 5, which centres the wedge on its
	 * direction.
	 */
	private final int mPointerSweep = 10;
	private int width;
	private int height;
	private int halfWidth;
	private int halfHeight;
	private int radius;
	private RectF rectF;
	/**
	 * Wedge point, recomputed on every draw. It is truncated to whole pixels before being stored
	 * in the float.
	 */
	private float x;
	private float y;
	private float angle;
	private int pointerColor;
	private Paint paint;

	public PointerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
		
	}

	public void setAngle(float angle) {
		this.angle = angle;
		postInvalidate();
	}

	private void init(Context context, AttributeSet attrs) {
		// Without attributes, radius and pointerColor keep their default 0, so the bounding square
		// has no size.
		if (null != attrs) {
			TypedArray typedArray = context.getTheme().obtainStyledAttributes(
					attrs, ResourceIds.Styleable.PointerView,
					0, 0);
			try {
				// 220 px when the attribute is absent.
				radius = typedArray.getDimensionPixelOffset(ResourceIds.Styleable.PointerView_pointerRadius, 220);
				pointerColor = typedArray
						.getColor(
								ResourceIds.Styleable.PointerView_pointerColor,
								getResources().getColor(R.color.speed_stage_1));
			} finally {
				// Recycled in finally, so the TypedArray is released even when a lookup throws.
				typedArray.recycle();
			}
		}

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		rectF = new RectF();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		width = getWidth();
		height = getHeight();
		// Integer halves; onDraw treats them as the rotation centre.
		halfWidth = width / 2;
		halfHeight = height / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Canvas angles run clockwise from the positive x axis because y grows downward. Example:
		// angle 0, a 600x600 view and radius 220 give the point (520, 300), a bounding square from
		// 300 to 740 by 80 to 520, and start angle 175. The wedge then spans 175 to 185 degrees,
		// and its edge meets the centre (300, 300).
		x = (int) (radius * Math.cos(Math.toRadians(angle)) + halfWidth);
		y = (int) (radius * Math.sin(Math.toRadians(angle)) + halfHeight);

		rectF.left = x - radius;
		rectF.top = y - radius;
		rectF.right = x + radius;
		rectF.bottom = y + radius;
		float pointerStartAngle = 0;
		// Every branch points the wedge opposite to angle, since angle+180 and angle-180 are the
		// same direction, and subtracts 5 to centre the sweep. A negative angle gives a negative
		// remainder and takes the first branch.
		if (angle % 360 <= 90) {
			pointerStartAngle = 180 + angle - mPointerSweep / 2;
		} else if (angle % 360 <= 180) {
			pointerStartAngle = 180 + angle - mPointerSweep / 2;
		} else if (angle % 360 <= 270) {
			pointerStartAngle = angle - 180 - mPointerSweep / 2;
		} else if (angle % 360 <= 360) {
			pointerStartAngle = angle - 180 - mPointerSweep / 2;
		}

		paint.setColor(pointerColor);
		paint.setStyle(Paint.Style.FILL);
		
		// Covers the whole canvas with white at alpha 1 of 255 before the wedge is drawn.
		canvas.drawColor(Color.argb(1, 255, 255, 255));
		canvas.drawArc(rectF, pointerStartAngle, mPointerSweep, true, paint);
	}

	/**
	 * Requests no redraw; the colour is first used on the next onDraw.
	 */
	public void setPointerColor(int pointerColor) {
		this.pointerColor = pointerColor;
	}

}

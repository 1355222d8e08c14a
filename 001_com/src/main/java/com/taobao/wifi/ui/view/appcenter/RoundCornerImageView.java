/*
 * Draws the ImageView's bitmap with rounded corners through a BitmapShader; with no bitmap it
 * fills a rounded rectangle in a stored background color instead. onDraw scales the bitmap evenly
 * so it covers the padded area and centers the overflow. Drawables that aren't a BitmapDrawable
 * take the color path. onDraw never calls the superclass drawing, so the view shows only what this
 * method paints.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

	protected Paint paint;
	private float radiusX = 16;
	private float radiusY = 16;
	private boolean circle = false;
	private int backgroundColor = Color.TRANSPARENT;

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(attrs);
	}

	/**
	 * Reads the resource as a color and keeps it for onDraw rather than setting a background
	 * drawable; an id of 0 leaves the color unchanged.
	 */
	@Override
	public void setBackgroundResource(int resid) {
		if (resid != 0) {
			backgroundColor = getResources().getColor(resid);
			invalidate();
		}
	}
	
	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(attrs);
	}

	public RoundCornerImageView(Context context) {
		super(context);
		initPaint(null);
	}

	private void initPaint(AttributeSet attrs) {
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		Bitmap bitmap = null;
		if (getDrawable() instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
		}
		int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
		if (bitmap != null) {
			if (getWidth() - getPaddingLeft() - getPaddingRight() <= 0
					|| getHeight() - getPaddingBottom() <= 0) {
				return;
			}
			int dwidth = bitmap.getWidth();
			int dheight = bitmap.getHeight();
			Matrix mDrawMatrix = new Matrix();
			float dx = 0, dy = 0;
			mDrawMatrix.setTranslate((int) ((vwidth - dwidth) * 0.5f + 0.5f),
					(int) ((vheight - dheight) * 0.5f + 0.5f));

			float scale;

			// Compares aspect ratios by cross-multiplying, and a bitmap relatively wider than the
			// view is scaled to the view height and shifted left by half the excess: a 200x100
			// bitmap in a 100x100 area scales by 1.0 with dx = (100 - 200) / 2 = -50.
			if (dwidth * vheight > vwidth * dheight) {
				scale = (float) vheight / (float) dheight;
				dx = (vwidth - dwidth * scale) * 0.5f;
			} else {
				scale = (float) vwidth / (float) dwidth;
				dy = (vheight - dheight * scale) * 0.5f;
			}
			mDrawMatrix.setScale(scale, scale);
			// The save and restoreToCount pair undo the translate and concat, so later drawing on
			// this canvas starts untransformed.
			int saveCount = canvas.getSaveCount();
			canvas.save();
			canvas.translate((int) (dx + 0.5f), (int) (dy + 0.5f));
			canvas.concat(mDrawMatrix);

			// The rectangle is in bitmap coordinates, so the canvas transform scales the image and
			// the corner radii together; CLAMP repeats the edge pixels for any point outside the
			// bitmap.
			BitmapShader shader = new BitmapShader(bitmap,
					Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			RectF rect = new RectF(0, 0, dwidth, dheight);
			if (circle) {
				canvas.drawRoundRect(rect, dwidth / 2, dheight / 2, paint);
			} else {
				canvas.drawRoundRect(rect, radiusX, radiusY, paint);
			}
			canvas.restoreToCount(saveCount);
		} else {
			// Transparent means no color came through setBackgroundResource, and then nothing is
			// drawn.
			if (backgroundColor != Color.TRANSPARENT) { // 有背景颜色
				if (getWidth() - getPaddingLeft() - getPaddingRight() <= 0
						|| getHeight() - getPaddingBottom() <= 0) {
					return;
				}
				Paint paint = new Paint();
				paint.setColor(backgroundColor);
				RectF rect = new RectF(getPaddingLeft(), getPaddingTop(),
						getWidth(), getHeight());
				if (circle) {
					canvas.drawRoundRect(rect, vwidth / 2, vheight / 2, paint);
				} else {
					canvas.drawRoundRect(rect, radiusX, radiusY, paint);
				}
			}
		}
	}

}

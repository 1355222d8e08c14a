/*
 * Shows a five-star rating image only partly, by clipping the ImageView's own drawing to a
 * left-aligned rectangle whose width follows the rating. The rating and star spacing come from XML
 * attributes in initAttributes, or later from setRating, which redraws. onDraw takes each star's
 * width from the view width minus four gaps, and keeps the clip rectangle until that width or the
 * rating changes.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.wifi.ResourceIds;

public class RatingView extends ImageView {

	private RectF bounds;
	float rating = 5f;
	int starSpacing = 0;
	private float lastStarWidth;
	private float lastRating;

	public RatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		// A negative spacing or a rating outside 0 to 5 skips the clip, so the whole image is
		// drawn.
		if (starSpacing >= 0 && rating >= 0 && rating <= 5) {
			// 先计算出单个星星的宽度
			float starWidth = (getWidth() - (starSpacing * 4)) * 1f / 5;
			if (bounds == null || starWidth != lastStarWidth
					|| rating != lastRating) {
				lastStarWidth = starWidth;
				lastRating = rating;
				// A width of 100 and spacing of 5 give stars of 16 px. A rating of 3.5 clips at
				// 3.5*16 + 2.5*5 = 68.5 px, and a rating of 5 reaches the full 100.
				float clipLength = rating * starWidth
						+ ((rating > 1 ? rating - 1 : 0) * starSpacing);
				float clipHeight = getHeight();
				bounds = new RectF(0, 0, clipLength, clipHeight);
			}
			canvas.clipRect(bounds);
		}
		super.onDraw(canvas);
	}

	public RatingView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	private void initAttributes(Context context, AttributeSet attributes) {
		if (attributes != null) {
			TypedArray typeArray = context.obtainStyledAttributes(attributes,
					ResourceIds.Styleable.RatingView);
			int attrNumber = typeArray.getIndexCount();
			// Only attributes set in the XML are visited, so an unset rating keeps the default of
			// 5, which draws every star.
			for (int x = 0; x < attrNumber; x++) {
				int attr = typeArray.getIndex(x);
				switch (attr) {
				case ResourceIds.Styleable.RatingView_rating:
					rating = typeArray.getFloat(ResourceIds.Styleable.RatingView_rating, 0f);
					break;

				case ResourceIds.Styleable.RatingView_interval:
					starSpacing = typeArray.getDimensionPixelSize(ResourceIds.Styleable.RatingView_interval, 0);
					break;
				default:
					break;
				}
			}
			typeArray.recycle();
		}
	}

	public void setRating(float rating) {
		this.rating = rating;
		invalidate();
	}

}

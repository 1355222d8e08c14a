/*
 * Draws three circles in a row and turns them green one at a time as onDraw is called again and
 * again. The state field picks the pattern that onDraw paints, and onDraw itself advances it, so
 * each redraw moves one step. Redraws come from invalidate, which the handler issues for any
 * message it gets. The circle geometry is worked out again from the measured size on every draw.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.wifi.R;

public class ProgressBarView extends View {
	public ProgressBarView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * <p>Description: 初始化绘图器、颜色与重绘处理器</p>
	 */
	public void init() {
		// onDraw never changes state 0, so the cycle runs only once state holds a value from 1 to
		// 4.
		state = 0;
		animating = true;
		paint.setAntiAlias(true);// 抗锯齿
		grayColor = getResources().getColor(R.color.list_child_connect_bar_gray);// 灰色
		greenColor = getResources().getColor(R.color.list_child_connect_bar_green);// 绿色
		// Any message, whatever its what value, forces a redraw, and that redraw may advance
		// state.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				invalidate();
			}
		};
	}

	public Handler handler;
	public Context context;
	public Paint paint = new Paint();// 绘图器

	float radius;// 圆半径
	float cellWidth;// 圆中心间距
	float centerY;// 圆中心纵坐标

	int state;// 状态变量
	int grayColor;
	int greenColor;

	/** 
	 * 是否执行动画 
	 */
	boolean animating;

	@Override
	protected void onDraw(Canvas canvas) {
		// Both divisions are integer divisions done before the float assignment. A 305 x 41 view
		// gives cellWidth 30 and centerY 20, so radius is 20 and the centers sit at x 30, 150 and
		// 270.
		cellWidth = getMeasuredWidth() / 10;
		centerY = getMeasuredHeight() / 2;
		radius = cellWidth < centerY ? cellWidth : centerY;

		if (state == 0 || state == 1) {
			// 绘制状态：灰灰灰
			paint.setColor(grayColor);
			canvas.drawCircle(1 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(5 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(9 * cellWidth, centerY, radius, paint);

			// State 1 draws the same pattern as state 0 but steps to 2, which starts a new cycle.
			if (state == 1)
				state++;
		} else if (state == 2) {
			// 绘制状态：绿灰灰
			paint.setColor(greenColor);
			canvas.drawCircle(1 * cellWidth, centerY, radius, paint);
			paint.setColor(grayColor);
			canvas.drawCircle(5 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(9 * cellWidth, centerY, radius, paint);

			state++;
		} else if (state == 3) {
			//绘制状态：绿绿灰
			paint.setColor(greenColor);
			canvas.drawCircle(1 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(5 * cellWidth, centerY, radius, paint);
			paint.setColor(grayColor);
			canvas.drawCircle(9 * cellWidth, centerY, radius, paint);

			state++;
		} else if (state == 4 || state == 5) {
			//绘制状态：绿绿绿
			paint.setColor(greenColor);
			canvas.drawCircle(1 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(5 * cellWidth, centerY, radius, paint);
			canvas.drawCircle(9 * cellWidth, centerY, radius, paint);

			// State 4 goes back to 1, so the cycle runs gray, one green, two green, three green
			// and then repeats. State 5 stays all green.
			if (state == 4)//控制循环
				state = 1;
		}
	}
}

/*
 * Animates a speed dial. setSpeed turns a speed into a target angle through the CircleLayout and
 * sets a per-frame step. Each dispatchDraw moves the current angle one step toward the target,
 * pushes that angle to the dial and the pointer, and shows the matching speed as text.
 * dispatchDraw always ends with invalidate, so it repeats every frame while the view is shown.
 * While the current angle is within one step of the target, each frame sends message 2 to the
 * handler from setHandler, if one is set.
 */
package com.taobao.wifi.ui.view.speedwatch;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.wifi.R;

import java.text.DecimalFormat;

public class SpeedWatch extends FrameLayout {

	private float curAngle;
	private float tarAngle;
	private TextView mTvSpeed;
	private TextView mTvUnit;
	private float curSpeed;
	private DecimalFormat mDecimalFormat;
	private CircleLayout mWatchView;
	private PointerView mPointerView;
	/**
	 * Degrees moved per frame when rising or falling. setSpeed replaces them, and reset restores
	 * 2.5 and 1.
	 */
	private float mFowardRate = 2.5f;
	private float mBackwardRate = 1;
	private Handler mHandler;

	public SpeedWatch(Context context) {
		super(context);
		init();
	}

	public SpeedWatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SpeedWatch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	// 外部handler
	public void setHandler(Handler handler){
		mHandler = handler;
	}
	
	/**
	 * Drops the handler, so later frames send nothing.
	 */
	public void release(){
		mHandler = null;
	}
	
	/**
	 * Returns the needle, dial and text to zero at the dial's angle offset. Current and target
	 * angle become equal, so no motion follows.
	 */
	public void reset() {
		mPointerView.setAngle(mWatchView.getAngleOffset());
		mWatchView.reset();
		mTvSpeed.setText("0.0");
		mTvUnit.setText("KB/S");
		mDecimalFormat = new DecimalFormat("0.0");

		curAngle = mWatchView.getAngleOffset();
		tarAngle = mWatchView.getAngleOffset();
		mFowardRate = 2.5f;
		mBackwardRate = 1f;
		postInvalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		curSpeed = mWatchView.angleToSpeed(curAngle);
		// Speeds of 1000 and up are divided by 1024 and shown as MB/S. For example, 1536 shows
		// "1.5" and 1000 shows "1.0".
		if (this.curSpeed < 1000) {
			mTvSpeed.setText(mDecimalFormat.format(this.curSpeed));
			mTvUnit.setText("KB/S");
		} else if (this.curSpeed >= 1000) {
			mTvSpeed.setText(mDecimalFormat.format(this.curSpeed
					/ 1024));
			mTvUnit.setText("MB/S");
		}

		mWatchView.setAngle(curAngle);
		mPointerView.setAngle(curAngle);
		mPointerView.setPointerColor(mWatchView.getPointViewColor());
		// Example: going from 0 to a target of 180, the step is 2. The angle reaches 178 after 89
		// frames and then falls into the else branch.
		if (curAngle < tarAngle - mFowardRate) {
			curAngle = curAngle + mFowardRate;
		} else if (curAngle > tarAngle + mBackwardRate) {
			curAngle = curAngle - mBackwardRate;
		} else {
			if(null!=mHandler){
				Message msg = Message.obtain();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
		invalidate();

	}

	/**
	 * The step is one ninetieth of the distance, so any jump takes about 90 frames. Only the rate
	 * for the chosen direction changes, and a target equal to the current angle sets the backward
	 * rate to 0.
	 */
	public void setSpeed(float speed) {
		tarAngle = mWatchView.speedToAngle(speed);
		if (tarAngle > curAngle) {
			mFowardRate = (tarAngle - curAngle) / 90;
		} else {
			mBackwardRate = (curAngle - tarAngle) / 90;
		}
	}

	private void init() {

		// Inflates into this layout. The four ids must exist there, or the fields below stay null.
		LayoutInflater.from(getContext())
				.inflate(R.layout.speed_watch, this, true);
		mTvSpeed = (TextView) findViewById(R.id.tv_speed);
		mTvUnit = (TextView) findViewById(R.id.tv_unit);
		mWatchView = (CircleLayout) findViewById(R.id.watch_circle_layout);
		mPointerView = (PointerView) findViewById(R.id.pointer_view);
		mPointerView.setAngle(mWatchView.getAngleOffset());

		mDecimalFormat = new DecimalFormat("0.0");
		// Both angles start at the dial's offset, so nothing moves until setSpeed is called.
		curAngle = mWatchView.getAngleOffset();
		tarAngle = mWatchView.getAngleOffset();
	}

}

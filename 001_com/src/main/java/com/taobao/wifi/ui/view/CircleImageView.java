package com.taobao.wifi.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.tao.imagepool.BitmapConvertor;

/**
 * 头像：an ImageView that passes every bitmap it is given through its convertor (the account page
 * rounds the avatar with it).
 */
public class CircleImageView extends ImageView {

	private BitmapConvertor convertor;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBitmapConvertor(BitmapConvertor convertor) {
		this.convertor = convertor;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(convertor != null ? convertor.convertTo(bm) : bm);
	}
}

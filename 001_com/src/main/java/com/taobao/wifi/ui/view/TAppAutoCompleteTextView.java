/*
 * An AutoCompleteTextView that widens performFiltering from protected to public, so other classes
 * can run suggestion filtering on a given text and key code. The override only calls super.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * <p>功能/用途：AutoCompleteTextView的扩展，公开performFiltering方法</p>
 */
public class TAppAutoCompleteTextView extends AutoCompleteTextView {

	public TAppAutoCompleteTextView(Context context) {
		super(context);
	}

	public TAppAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TAppAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	 
	@Override
	public void performFiltering(CharSequence text, int keyCode) {
		super.performFiltering(text, keyCode);
	}
}

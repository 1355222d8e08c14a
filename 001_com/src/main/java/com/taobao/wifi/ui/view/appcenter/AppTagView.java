/*
 * A LinearLayout whose two constructors only keep the Context in a field, adding no layout or
 * drawing of its own.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppTagView extends LinearLayout{

	private Context context;

	public AppTagView(Context context) {
		super(context);
		this.context = context;
	}
	
	public AppTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}



}

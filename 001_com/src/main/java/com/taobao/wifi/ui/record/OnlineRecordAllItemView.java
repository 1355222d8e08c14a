/*
 * A LinearLayout that inflates R.layout.record_all_list into itself when built and keeps the type
 * it is given.
 */
package com.taobao.wifi.ui.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taobao.wifi.R;

public class OnlineRecordAllItemView extends LinearLayout {
	private int type = 0;

	public OnlineRecordAllItemView(Context context, AttributeSet attrs,
			int type) {
		super(context, attrs);
		this.type = type;
		// Runs after super, because getContext is only set by the parent constructor.
		inflateLayout();
	}

	private void inflateLayout() {
		LayoutInflater.from(getContext()).inflate(R.layout.record_all_list,
				this);
	}
}

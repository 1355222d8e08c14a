/*
 * Row view for a package list that inflates its own layout into itself and hides its divider when
 * its position is 0.
 */
package com.taobao.wifi.ui.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.wifi.R;

public class PackageItemView extends LinearLayout {
    private int packageId = 0;
    private int position = 0;

    /**
     * The position is stored before initView runs, because initView reads it to decide whether to
     * show the divider.
     */
    public PackageItemView(Context context,int position) {
    	super(context);
		this.position = position;
		initView();
	}

	public PackageItemView(Context context, AttributeSet attrs, int positon) {
		super(context, attrs);
		this.position = positon;
		initView();
	}

	private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.package_exchange_item, this);
        if(position == 0) {  //除去第一列的分割
        	findViewById(R.id.i_am_a_divider).setVisibility(View.GONE);
        }
    }
}

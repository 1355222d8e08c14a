/*
 * Compound row view that fills itself from the mine_device_item layout, using the same setup
 * whether it is built from code or from XML.
 */
package com.taobao.wifi.ui.main.fragment.connector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taobao.wifi.R;

public class MineDeviceItemView extends LinearLayout {
    
    public MineDeviceItemView(final Context context) {
        super(context);
        initView();
    }
    
    public MineDeviceItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    private void initView() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.mine_device_item, this);
    }
}

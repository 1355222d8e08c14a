/*
 * A LinearLayout that shows a fixed placeholder layout. Both constructors inflate
 * state_no_appcenter with this view as the root, so the layout's views become children of this
 * view as soon as it is built.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taobao.wifi.R;

public class NoAppcenterView extends LinearLayout
{
    private static final String TAG = NoAppcenterView.class.getSimpleName();

    public NoAppcenterView(Context context)
    {
        super(context);
        inflateLayout();
    }

    public NoAppcenterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout();
    }

    /**
     * 初始化布局文件
     */
    private void inflateLayout()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.state_no_appcenter, this);
    }
}

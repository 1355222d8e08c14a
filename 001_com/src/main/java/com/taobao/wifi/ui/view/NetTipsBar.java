/*
 * Inflates a tips bar layout into itself and makes the inner layout tappable; a tap posts a
 * navigation event to the login tab. tipsText is looked up, but nothing in this class writes to
 * it.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.main.MainTabType;
import com.taobao.wifi.ui.navigation.NavigationHub;

public class NetTipsBar extends LinearLayout {
    private LinearLayout tipsLayout;

    private TextView tipsText;

    public NetTipsBar(Context context) {
        super(context);
        initView(context);
    }

    public NetTipsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.net_tips_bar_layout, this, true);

        tipsLayout = (LinearLayout) findViewById(R.id.net_tips_layout);
        tipsText = (TextView) findViewById(R.id.net_tips_text);

        tipsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the event in DataLoadingView, this one passes only the tab and no source
                // name.
                NavigationHub.post(new NavigationHub.NavigationEvent(MainTabType.LOGIN));
            }
        });
    }
}

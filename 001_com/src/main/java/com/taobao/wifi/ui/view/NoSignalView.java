/*
 * Inflates the no-signal state layout into this LinearLayout and handles its two buttons: the map
 * button opens MapActivity, and the refresh button asks WifiStateManager to refresh.
 */
package com.taobao.wifi.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.taobao.wifi.R;
import com.taobao.wifi.business.wifistate.WifiStateManager;
import com.taobao.wifi.ui.MapActivity;

public class NoSignalView extends LinearLayout implements OnClickListener {

    private static final String TAG = NoSignalView.class.getSimpleName();

    /**
     * Only the XML-inflation constructor is defined, so creating this view in code requires an
     * AttributeSet.
     */
    public NoSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById calls below can find map and refresh_btn.
        LayoutInflater.from(getContext()).inflate(R.layout.state_no_signal, this);

        findViewById(R.id.map).setOnClickListener(this);
        findViewById(R.id.refresh_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map:
                getContext().startActivity(new Intent(getContext(), MapActivity.class));
                break;
            case R.id.refresh_btn:
                WifiStateManager.refresh();

                break;
        }
    }

}

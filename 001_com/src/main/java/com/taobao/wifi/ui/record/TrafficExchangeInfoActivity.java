/*
 * Shows the traffic exchange instructions, read from a string resource and rendered as HTML, under
 * a title bar whose back button closes the screen.
 */
package com.taobao.wifi.ui.record;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;

public class TrafficExchangeInfoActivity extends TwBaseActivity implements View.OnClickListener {
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_exchange_info);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.traffic_exchange_info);
        contentView = (TextView) findViewById(R.id.tv_content);
        // Html.fromHtml turns markup in the resource into styled text, so tags show as formatting
        // rather than literally.
        contentView.setText(Html.fromHtml(getResources().getString(R.string.exchange_instruction)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_back:
            finish();
            break;
        default:
            break;
        }
    }
}

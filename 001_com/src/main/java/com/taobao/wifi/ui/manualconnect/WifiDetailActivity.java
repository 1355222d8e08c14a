/*
 * Shows one hotspot's details: its SSID as the page title and its MAC address in the body. Both
 * values are read from the launching intent's "ssid" and "macAddr" extras, and the back button in
 * the title bar finishes the activity.
 */
package com.taobao.wifi.ui.manualconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;

/***
 * wifi热点详细信息
 */

public class WifiDetailActivity extends TwBaseActivity {
    @Bind(R.id.title_bar_back) ImageView btnBack;
    @Bind(R.id.title_bar_text)     TextView titleText;
    @Bind(R.id.textview_mac_value) TextView macText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detail);
        // Must come after setContentView, since binding looks the @Bind ids up in the inflated
        // layout; until it runs the three view fields are null.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent.
        String ssid = intent.getStringExtra("ssid");
        String macAddr = intent.getStringExtra("macAddr");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleText.setText(ssid);
        macText.setText(macAddr);
    }
}

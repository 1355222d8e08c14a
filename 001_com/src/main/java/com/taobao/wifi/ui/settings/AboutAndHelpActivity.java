package com.taobao.wifi.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.GuideViewActivity;
import com.taobao.wifi.ui.TwBaseActivity;
import com.taobao.wifi.ui.settings.about.AboutActivity;
import com.taobao.wifi.ui.settings.about.CopyRightActivity;
import com.taobao.wifi.ui.settings.about.HelpCenterActivity;

public class AboutAndHelpActivity extends TwBaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_help_and_about);

        findViewById(R.id.title_bar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar_text)).setText(R.string.settings_about);
        // Row listeners are attached only after setContentView, since findViewById cannot find
        // these views before the layout is inflated.
        setClickListeners();
    }

    private void setClickListeners() {
        findViewById(R.id.user_guide).setOnClickListener(this);
        findViewById(R.id.help_center).setOnClickListener(this);
        findViewById(R.id.use_regulations).setOnClickListener(this);
        findViewById(R.id.about_wifi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id and ignores any id not listed, so a new row needs both a listener
        // in setClickListeners and a case here.
        switch (v.getId()) {
            case R.id.user_guide:
                startActivity(new Intent(AboutAndHelpActivity.this, GuideViewActivity.class));
                break;
            case R.id.help_center:
                startActivity(new Intent(AboutAndHelpActivity.this, HelpCenterActivity.class));
                break;
            case R.id.use_regulations:
                startActivity(new Intent(AboutAndHelpActivity.this, CopyRightActivity.class));
                break;
            case R.id.about_wifi:
                startActivity(new Intent(AboutAndHelpActivity.this, AboutActivity.class));
                break;
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

}

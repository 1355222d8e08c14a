package com.taobao.wifi.ui.settings.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.TwBaseActivity;

/**
 * 关于：the app's name and installed version, and the terms (the copyright text).
 */
public class AboutActivity extends TwBaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		((TextView) findViewById(R.id.title_bar_text)).setText(R.string.settings_about);
		findViewById(R.id.title_bar_back).setOnClickListener(this);
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + version);
		((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(getString(R.string.help_about)));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_back) {
			finish();
		}
	}
}

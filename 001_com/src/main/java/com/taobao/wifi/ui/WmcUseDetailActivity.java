/*
 * Shows one WMC message passed in as the serializable "msg" extra, with its time, title, text and
 * picture, plus an event link that opens the message URL in WebViewActivity with auto-login.
 */
package com.taobao.wifi.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;

/**
 * WMC使用消息详情页
 */
public class WmcUseDetailActivity extends TwBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wmc_use_detail);

		((TextView) findViewById(R.id.title_bar_text))
				.setText(R.string.msg_box_detail);
		findViewById(R.id.title_bar_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						onBackPressed();
					}
				});

		// The extra must be present and have a non-null content template, since showDetail reads
		// it without checks; WmcUseFragment puts it under this same key.
		MtopWmcUseResponseDataModelMsg msg = (MtopWmcUseResponseDataModelMsg) getIntent()
				.getSerializableExtra("msg");
		showDetail(msg);
	}

	private void showDetail(final MtopWmcUseResponseDataModelMsg msg) {
		((TextView) findViewById(R.id.txt_detail_time)).setText(msg.getTime());
		((TextView) findViewById(R.id.txt_detail_title)).setText(msg.getTitle());
		((TextView) findViewById(R.id.txt_detail_content)).setText(msg
				.getContentTemplet().getText());
		WifiAssistApplication.getImageLoader().displayImage(msg
				.getContentTemplet().getPic(),
				(ImageView) findViewById(R.id.img_detail_image));
		// The link is hidden when the template URL is empty. Otherwise clicking it passes an empty
		// title, so WebViewActivity takes the title from the loaded page.
		if (TextUtils.isEmpty(msg.getContentTemplet().getUrl())) {
			findViewById(R.id.txt_event_link)
					.setVisibility(View.GONE);
		} else {
			findViewById(R.id.txt_event_link)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.txt_event_link)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							WebViewActivity.callMe(WmcUseDetailActivity.this,
									msg.getContentTemplet().getUrl(), "", true);
						}
					});
		}
	}
}

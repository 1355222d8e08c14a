package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.taoapp.api.AppDetail;
import com.taobao.taoapp.api.AppInfo;
import com.taobao.wifi.R;

/**
 * The detail tab of the app detail page: the app's description and the apps recommended with it.
 */
public class AppDetailPageView extends LinearLayout {

    private final TextView descText;

    private final TextView recommendText;

    public AppDetailPageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.app_detail_page, this, true);
        descText = (TextView) findViewById(R.id.app_detail_desc_tv);
        recommendText = (TextView) findViewById(R.id.app_detail_recommend_tv);
    }

    public void bindDetail(AppDetail detail) {
        descText.setText(detail.getSoftwareItem() != null ? detail.getSoftwareItem().getRemark() : null);
        StringBuilder names = new StringBuilder();
        if (detail.getRecommendAppsList() != null) {
            for (AppInfo app : detail.getRecommendAppsList()) {
                names.append(names.length() > 0 ? "、" : "").append(app.getAppName());
            }
        }
        recommendText.setText(names);
    }
}

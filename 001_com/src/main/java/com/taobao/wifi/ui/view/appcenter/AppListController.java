package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.taobao.wifi.R;

/**
 * Shows a "loading" footer under a paged list while its next page loads.
 */
public class AppListController {

    private final View footer;

    public AppListController(Context context, ListView listView) {
        footer = LayoutInflater.from(context).inflate(R.layout.list_loading_footer, null);
        footer.setVisibility(View.GONE);
        listView.addFooterView(footer, null, false);
    }

    public void startLoading() {
        footer.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        footer.setVisibility(View.GONE);
    }
}

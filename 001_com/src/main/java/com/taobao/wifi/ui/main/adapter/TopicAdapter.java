package com.taobao.wifi.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.wifi.ui.main.fragment.connector.RecommendAdapter;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表：one app row per app of the topic, on the given background colour.
 */
public class TopicAdapter extends BaseAdapter {

    private final Context context;

    private final int bgColorRes;

    private List<ListItem> data = new ArrayList<ListItem>();

    /**
     * @param isMixSubject a topic of mixed kinds (its rows are apps all the same)
     * @param showAppInfo  rows show size and downloads
     */
    public TopicAdapter(Context context, int bgColorRes, boolean isMixSubject, boolean showAppInfo) {
        this.context = context;
        this.bgColorRes = bgColorRes;
    }

    public void setData(List<ListItem> data) {
        this.data = new ArrayList<ListItem>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItem app = (AppItem) ((TopicListItem) data.get(position).getData()).getData();
        View row = RecommendAdapter.bindAppRow(context, app, convertView, parent);
        row.setBackgroundResource(bgColorRes);
        return row;
    }
}

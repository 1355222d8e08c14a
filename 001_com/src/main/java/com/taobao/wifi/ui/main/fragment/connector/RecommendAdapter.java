package com.taobao.wifi.ui.main.fragment.connector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.ui.main.fragment.connector.item.AppItem;
import com.taobao.wifi.ui.main.fragment.connector.item.ListItem;
import com.taobao.wifi.ui.main.fragment.connector.item.RecommendUIItem;
import com.taobao.wifi.ui.main.fragment.connector.item.TopicCardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表：app rows (UI types 1 and 2) and topic or page cards (5-10).
 */
public class RecommendAdapter extends BaseAdapter {

    private final Context context;

    private List<RecommendUIItem> items = new ArrayList<RecommendUIItem>();

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<RecommendUIItem> items) {
        this.items = new ArrayList<RecommendUIItem>(items);
    }

    /** The row at a list position, null past the rows (the footer). */
    public ListItem getListItem(int position) {
        return position >= 0 && position < items.size() ? new ListItem(items.get(position)) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getData() instanceof AppItem ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = items.get(position).getData();
        if (data instanceof AppItem) {
            return bindAppRow(context, (AppItem) data, convertView, parent);
        }
        TopicCardItem card = (TopicCardItem) data;
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recommend_topic, parent, false);
        ((TextView) row.findViewById(R.id.topic_title_tv)).setText(card.getTitle());
        ((TextView) row.findViewById(R.id.topic_desc_tv)).setText(card.getDesc());
        ((TextView) row.findViewById(R.id.topic_label_tv)).setText(card.getLable());
        WifiAssistApplication.getImageLoader().displayImage(card.getBanner(), (ImageView) row.findViewById(R.id.topic_banner_iv));
        return row;
    }

    /**
     * An app row (item_recommend_app): icon, name, size and downloads, short description.
     */
    public static View bindAppRow(Context context, AppItem app, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_recommend_app, parent, false);
        ((TextView) row.findViewById(R.id.app_name_tv)).setText(app.getAppName());
        ((TextView) row.findViewById(R.id.app_info_tv)).setText(app.getAppSize() + "  " + app.getDownloadTimesDesc());
        ((TextView) row.findViewById(R.id.app_desc_tv)).setText(app.getShortDesc());
        WifiAssistApplication.getImageLoader().displayImage(app.getLogoSrc(), (ImageView) row.findViewById(R.id.app_icon_iv));
        return row;
    }
}

package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.taoapp.api.SoftwareRemark;
import com.taobao.wifi.R;
import com.taobao.wifi.utils.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评论：one row per remark (who, when, what).
 */
public class CommentAdapter extends BaseAdapter {

    private final Context context;

    private List<SoftwareRemark> data = new ArrayList<SoftwareRemark>();

    /**
     * @param spFile the preferences file of the remark list's own settings
     */
    public CommentAdapter(Context context, String spFile) {
        this.context = context;
    }

    public void setData(List<SoftwareRemark> data) {
        this.data = new ArrayList<SoftwareRemark>(data);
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
        SoftwareRemark remark = data.get(position);
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_app_comment, parent, false);
        ((TextView) row.findViewById(R.id.comment_nick_tv)).setText(remark.getUserNick());
        ((TextView) row.findViewById(R.id.comment_date_tv)).setText(
                remark.getGmtCreate() == null ? "" : UiHelper.getSimpleDate(remark.getGmtCreate()));
        ((TextView) row.findViewById(R.id.comment_content_tv)).setText(remark.getContent());
        return row;
    }
}

/*
 * Supplies a list of nearby Wi-Fi signals, with one extra entry at the end that offers adding a
 * network by hand. reLoadSignalList replaces the contents and appends an empty WifiSignalBean as
 * that entry. getItemViewType tells the two kinds apart, and getView inflates or reuses a row with
 * the matching layout. A signal row shows the SSID, the strength percentage, a success count, a
 * brief text taken from the signal type, a lock icon for encrypted networks and a strength icon.
 */
package com.taobao.wifi.ui.manualconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.model.WifiSignalBean;
import com.taobao.wifi.wificonnect.app.log.TaoWifiSdkLog;
import com.taobao.wifi.utils.common.StringUtils;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * wifi信号列表，除了显示附近的wifi热点，最后还有一个手动添加wifi的列表项
 */
public class WifiSignalAdapter extends BaseAdapter {

    public static final int ITEM_VIEW = 0;
    public static final int ADD_VIEW = 1;

    private String TAG = getClass().getSimpleName();
    /**
     * Empty until the first reload; after any reload it ends with the add entry, so getCount is at
     * least 1.
     */
    private List<WifiSignalBean> signalList = new LinkedList<WifiSignalBean>();
    private Context context;
    /**
     * Shared across getView calls and reassigned for each signal row, so it only refers to the
     * right row within a single call.
     */
    private ViewHolder viewHolder;

    public WifiSignalAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list still yields one entry, the add entry, and the adapter is told to redraw.
     */
    public synchronized void reLoadSignalList(List<WifiSignalBean> list) {
        signalList.clear();
        if (list != null) {
            signalList.addAll(list);
        }
        signalList.add(new WifiSignalBean());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return signalList.size();
    }

    @Override
    public WifiSignalBean getItem(int position) {
        return signalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the view type, 0 or 1, so ids are not unique per row; getView also writes this
        // value into each row's view id.
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        WifiSignalBean signalBean = signalList.get(position);
        // A bean counts as the add entry only when both its SSID and its BSSID are empty by
        // StringUtils.isEmpty; a bean with either one set is a signal row.
        return StringUtils.isEmpty(signalBean.getSsid())
                && StringUtils.isEmpty(signalBean.getBssid()) ? ADD_VIEW
                : ITEM_VIEW;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, ITEM_VIEW and ADD_VIEW, so the list hands each row back only a recycled view
        // of its own layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiSignalBean signalBean = signalList.get(position);
        TaoWifiSdkLog.i(TAG, signalBean.getSsid());
        int viewType = getItemViewType(position);
        if (convertView == null) {
            // Only signal rows get a ViewHolder stored as the tag; the add row has no fields to
            // fill.
            switch (viewType) {
            case ITEM_VIEW: {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_wifi_signal, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                break;
            }
            case ADD_VIEW:
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_addsignal_by_self, null);
                break;
            }

        } else {
            // Recycling is split by type, so a reused signal row's tag is always the ViewHolder
            // set when it was inflated.
            switch (viewType) {
            case ITEM_VIEW:
                viewHolder = (ViewHolder) convertView.getTag();
                break;

            }
        }

        convertView.setId((int) getItemId(position));

        switch (viewType) {
        case ITEM_VIEW: {
            viewHolder.ssid.setText(signalBean.getSsid());
            viewHolder.strength.setText(String.valueOf(signalBean.getStrength()) + "%");
            // The count is formatted into connect_success_count only when it is positive; zero or
            // less clears the text.
            if (signalBean.getSuccessCountNum() > 0) {
                viewHolder.successCount.setText(context.getResources().getString(R.string.connect_success_count, signalBean.getSuccessCountNum()));
            } else {
                viewHolder.successCount.setText("");
            }

            String brief = "";
            // All four cooperating types share one brief. Open and encrypted other APs get their
            // own brief and also clear the success count, so the count stays visible only for
            // cooperating signals. Any other type leaves the brief empty.
            switch (signalBean.getType()) {
            case COOPERATE_CHINA_MOBILE:
            case COOPERATE_CHINA_TELECOM:
            case COOPERATE_CHINA_UNICOM:
            case COOPERATE_OTHERS: {
                brief = context.getString(R.string.brief_alicom);
                break;
            }
            case OTHERS_AP_NO_ENCRYPT: {
                brief = context.getString(R.string.brief_no_encrpty);
                viewHolder.successCount.setText("");
                break;
            }
            case OTHERS_AP_ENCRYPT: {
                brief = context.getString(R.string.brief_encrpty);
                viewHolder.successCount.setText("");
                break;
            }
            }

            viewHolder.description.setText(brief);

            // Stores the shown brief on the bean so later readers of this item see the same text.
            signalBean.setBrief(brief);
            if (signalBean.getSsidEncryptType() != NetWorkUtils.SsidEncryptType.NO_ENCRYPT) {
                viewHolder.imvLock.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imvLock.setVisibility(View.GONE);
            }

            // Levels 0 to 4 pick the matching icon; any other level, including negative values,
            // falls back to the full-strength icon.
            switch (signalBean.getStrengthLevel()) {
            case 0:
                viewHolder.imvStrengthLevel
                        .setImageResource(R.drawable.icon_strength_0);
                break;
            case 1:
                viewHolder.imvStrengthLevel
                        .setImageResource(R.drawable.icon_strength_1);
                break;
            case 2:
                viewHolder.imvStrengthLevel
                        .setImageResource(R.drawable.icon_strength_2);
                break;
            case 3:
                viewHolder.imvStrengthLevel
                        .setImageResource(R.drawable.icon_strength_3);
                break;
            case 4:
                viewHolder.imvStrengthLevel
                        .setImageResource(R.drawable.icon_strength_4);
                break;

            default:
                viewHolder.imvStrengthLevel
                .setImageResource(R.drawable.icon_strength_4);
                break;
            }
            break;
        }
        case ADD_VIEW:
            break;
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.textview_ssid_name)
        TextView ssid;
        @Bind(R.id.textview_strength)
        TextView strength;
        @Bind(R.id.textview_description)
        TextView description;
        @Bind(R.id.imv_signal)
        ImageView imvStrengthLevel;
        @Bind(R.id.imv_lock)
        ImageView imvLock;
        @Bind(R.id.textview_success_countnum)
        TextView successCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

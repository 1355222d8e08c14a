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
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.main.ConnectorHostContainer;
import com.taobao.wifi.ui.view.StepStateView;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.database.entity.ApSsid;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费WiFi列表：row 0 is the title, then one row per supported hotspot in the scan results,
 * strongest first. Each hotspot row holds its StepStateView (expanded on the top row), which shows
 * the connection state that updateConnectState hands in.
 */
public class ConnectorAdapter extends BaseAdapter {

    private final Context context;

    private final ConnectorHostContainer hostContainer;

    private final List<WifiGroupData> groups = new ArrayList<WifiGroupData>();

    private boolean refreshComplete = true;

    public ConnectorAdapter(Context context, ConnectorHostContainer hostContainer) {
        this.context = context;
        this.hostContainer = hostContainer;
    }

    /**
     * Rebuilds the rows from the latest scan; the row being connected keeps its state.
     */
    public void refreshData() {
        groups.clear();
        Result<List<WifiSsid>> result = WifiSsid.initWifiSsidList();
        if (result.isSuccess()) {
            for (WifiSsid wifiSsid : result.getData()) {
                ApSsid apSsid = wifiSsid.getApSsid();
                if (wifiSsid.getWifiType() != WifiSsid.WifiType.TAOWIFI_SSID || apSsid == null) {
                    continue;
                }
                WifiGroupData group = new WifiGroupData(apSsid.getShowSsid());
                group.setSsid(apSsid.getSsid());
                group.setBssid(wifiSsid.getBssid());
                group.setBrief(apSsid.getBrief());
                group.setStrength(wifiSsid.getLevel());
                WifiGroupData connecting = WifiAssistApplication.getWifiGroupData();
                if (connecting != null && group.equals(connecting)) {
                    copyState(connecting, group);
                }
                groups.add(group);
            }
        }
        if (!groups.isEmpty()) {
            WifiGroupData title = new WifiGroupData();
            title.setItemType(WifiGroupData.ItemType.TITLE);
            title.setTitle(context.getString(R.string.free_wifi_list_title));
            groups.add(0, title);
        }
        notifyDataSetChanged();
    }

    private static void copyState(WifiGroupData from, WifiGroupData to) {
        to.setStepState(from.getStepState());
        to.setViewType(from.getViewType());
        to.setType(from.getType());
        to.setMsg(from.getMsg());
        to.setErrCode(from.getErrCode());
    }

    public WifiGroupData getWifiGroup(int position) {
        return position >= 0 && position < groups.size() ? groups.get(position) : null;
    }

    /**
     * 是否有热点正在连接(或断开、取消中)
     */
    public boolean isConnecting() {
        WifiGroupData connecting = WifiAssistApplication.getWifiGroupData();
        return connecting != null && connecting.getStepState() != StepStateView.StepState.step1
                && connecting.getStepState() != StepStateView.StepState.step3;
    }

    /**
     * Moves the row at position to the top slot (position 1).
     */
    public void moveToTop(int position) {
        if (position > 1 && position < groups.size()) {
            groups.add(1, groups.remove(position));
            notifyDataSetChanged();
        }
    }

    public void setRefreshComplete(boolean refreshComplete) {
        this.refreshComplete = refreshComplete;
    }

    /**
     * Records the state as the connecting one and shows it on the hotspot's row.
     */
    public void updateConnectState(WifiGroupData state) {
        WifiAssistApplication.setWifiGroupData(state);
        for (WifiGroupData group : groups) {
            if (group.getItemType() == WifiGroupData.ItemType.WIFI && group.equals(state)) {
                copyState(state, group);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getWifiGroup(position);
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
        return groups.get(position).getItemType() == WifiGroupData.ItemType.TITLE ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WifiGroupData group = groups.get(position);
        if (getItemViewType(position) == 0) {
            TextView title = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(context).inflate(R.layout.item_network_list_title, parent, false);
            title.setText(group.getTitle());
            return title;
        }
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_network_list, parent, false);
        ((TextView) row.findViewById(R.id.wifi_name_tv)).setText(group.getShowSsid());
        ((TextView) row.findViewById(R.id.wifi_brief_tv)).setText(group.getBrief());
        ((ImageView) row.findViewById(R.id.wifi_icon_iv))
                .setImageResource(group.isActive() ? group.getWifiIcon() : group.getWifiIconAlt());
        if (group.getSignalIcon() != 0) {
            ((ImageView) row.findViewById(R.id.wifi_signal_iv)).setImageResource(group.getSignalIcon());
        }
        StepStateView stepView = (StepStateView) row.findViewById(R.id.list_child_view);
        stepView.setSsid(group.getSsid());
        stepView.setConnectorHostContainer(hostContainer);
        stepView.updateState(group.getStepState(), group.getViewType(), group.getType(), group.getMsg(), group.getErrCode());
        stepView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        return row;
    }
}

package com.taobao.wifi.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.view.NoWifiView;

/**
 * 首页：WiFi开关未开启时显示，NoWifiView 的按钮打开WiFi；
 * 打开后的扫描结果经本地广播让 DrawerActivity 换页。
 */
public class OpenWifiFragment extends BaseFragment {

    private NoWifiView noWifiView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_open_wifi, container, false);
        noWifiView = (NoWifiView) fragmentView.findViewById(R.id.no_wifi_view);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        // 已离开本页，停止等待WiFi打开（不再跳系统设置）
        if (noWifiView != null) {
            noWifiView.waitingForWifi = false;
        }
        super.onDestroyView();
    }
}

package com.taobao.wifi.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.BaseFragment;

/**
 * 首页：WiFi已开启但附近没有可用WiFi时显示（NoSignalView：查看地图、刷新扫描）。
 */
public class NoWifiFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_wifi, container, false);
    }
}

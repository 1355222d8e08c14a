/*
 * Settings fragment that lets the user pick a connection mode. Its layout's radio group reports
 * each checked change to this fragment, which maps the chosen button to an integer from 0 to 3 and
 * passes it to ConnectManager.setConncetMode.
 */
package com.taobao.wifi.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.wificonnect.connect.ConnectManager;

public class FragmentAppSet extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup connectMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appset, container, false);
        connectMode = (RadioGroup) view.findViewById(R.id.connectMode);
        connectMode.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the connectMode group is handled; changes from any other group are ignored.
        if (group == connectMode) {
            // Mode 0 is the starting value, so an id not matched below, such as -1 when the
            // selection is cleared, still sends mode 0.
            int mode = 0;
            switch (checkedId) {
                case R.id.connectModeServer:
                    mode = 0;
                    break;
                case R.id.connectModeJava:
                    mode = 1;
                    break;
                case R.id.connectModeSo:
                    mode = 2;
                    break;
                case R.id.connectModeHun:
                    mode = 3;
                    break;
            }
            ConnectManager.setConncetMode(mode);
        }
    }

}

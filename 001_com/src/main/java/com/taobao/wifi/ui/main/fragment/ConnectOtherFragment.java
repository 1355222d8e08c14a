/*
 * Tells the user which network the device is currently on and offers one OK button that moves to
 * ConnectFragment in its DIS_CONNECT mode. Unlike ConnectOkFragment, it runs no animation and
 * never calls a disconnect; the click only swaps fragments.
 */
package com.taobao.wifi.ui.main.fragment;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.BaseFragmentActivity;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class ConnectOtherFragment extends BaseFragment {

    @Bind(R.id.connect_tv)
    TextView connectTv;
    @Bind(R.id.ok_btn)
    Button okBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_connect_other, container, false);
        ButterKnife.bind(this,fragmentView);
        //init data
        Result<WifiInfo> infoResult = NetWorkUtils.wifiIsConnected(WifiAssistApplication.mContext);
        // When Wi-Fi isn't connected, the text stays as the layout defines it; otherwise the raw
        // SSID passes through trimWifiSsid before it is formatted into connect_ok_2.
        if(infoResult.isSuccess()){
            connectTv.setText(getResources().getString(R.string.connect_ok_2, NetWorkUtils.trimWifiSsid(infoResult.getData().getSSID())));
        }
        return fragmentView;
    }

    @OnClick(R.id.ok_btn)
    void disOnClick(){
        toConnectFragment();
    }

    /**
     * Builds the same argument bundle as ConnectOkFragment, so ConnectFragment receives
     * initTypeKey set to the DIS_CONNECT ordinal. Skipped when the fragment is no longer attached.
     */
    private void toConnectFragment() {
        Fragment fragment = new ConnectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initTypeKey", ConnectFragment.InitType.DIS_CONNECT.ordinal());
        fragment.setArguments(bundle);
        if(getActivity() != null){
            ((BaseFragmentActivity) getActivity()).showFragment(R.id.content_frame, fragment);
        }
    }

}

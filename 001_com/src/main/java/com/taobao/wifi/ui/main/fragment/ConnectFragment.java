package com.taobao.wifi.ui.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.app.broadcast.LocalBroadcasts;
import com.taobao.wifi.business.ParallelAsyncTask;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.BaseFragment;
import com.taobao.wifi.ui.BaseFragmentActivity;
import com.taobao.wifi.ui.DrawerActivity;
import com.taobao.wifi.ui.view.ConnectView;
import com.taobao.wifi.ui.view.widget.AddWiFiPasswordDialog;
import com.taobao.wifi.ui.view.widget.AnnulusImageView;
import com.taobao.wifi.ui.view.widget.ArrowImageView;
import com.taobao.wifi.ui.view.widget.ConnectHintDialog;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.ERROR;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.BaseConnect;
import com.taobao.wifi.wificonnect.connect.ConnectManager;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 首页连接页：显示附近最好的WiFi（优先淘WiFi支持的热点），下拉或点击图标连接；“其他”进入手动连接页。
 * <p/>
 * 参数：initTypeKey 为 {@link InitType} 序号；CONNECTING 时 wifiSsidKey 为手动连接页选中的 {@link WifiSsid}。
 */
public class ConnectFragment extends BaseFragment {

    /**
     * DEFAULT: 首页默认进入，已连上WiFi时转到连接成功页/其他方式连接页；
     * CONNECTING: 带着手动连接页选中的WiFi进入，立即连接；
     * DIS_CONNECT: 断开后（或确认其他方式连接后）回到本页，不再自动跳转。
     */
    public enum InitType {
        DEFAULT, CONNECTING, DIS_CONNECT
    }

    LinearLayout logoLL;
    AnnulusImageView logoIv;
    Button otherBtn;
    ArrowImageView arrowIv;
    TextView moveDownTv;
    TextView moveDownTv2;

    private InitType initType = InitType.DEFAULT;
    private WifiSsid wifiSsid;
    private CustomConnectManager customConnectManager;
    private ConnectTask connectTask;
    private ConnectHintDialog connectHintDialog;
    private AddWiFiPasswordDialog addWiFiPasswordDialog;
    private volatile boolean connecting = false;

    // 下拉距离（像素）达到该值即松开连接
    private int pullDistance;
    private float downY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customConnectManager = CustomConnectManager.getInstance();
        Bundle args = getArguments();
        if (args != null) {
            int ordinal = args.getInt("initTypeKey", InitType.DEFAULT.ordinal());
            if (ordinal >= 0 && ordinal < InitType.values().length) {
                initType = InitType.values()[ordinal];
            }
            wifiSsid = args.getParcelable("wifiSsidKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_connect, container, false);
        ButterKnife.bind(this, fragmentView);
        pullDistance = UiHelper.dip2px(WifiAssistApplication.mContext, 120);
        fragmentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPull(event);
            }
        });
        logoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConnect();
            }
        });
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalBroadcasts.registerReceiver(new String[] {WifiManager.SCAN_RESULTS_AVAILABLE_ACTION,
                LocalBroadcasts.ACTION_REFLASH_WIFI}, refreshReceiver);
        if (initType == InitType.CONNECTING && wifiSsid != null) {
            showWifiSsid();
            // 只连接一次：重建时按默认进入
            initType = InitType.DEFAULT;
            getArguments().putInt("initTypeKey", InitType.DEFAULT.ordinal());
            startConnect();
            return;
        }
        if (initType == InitType.DEFAULT && toConnectedPage()) {
            return;
        }
        wifiSsid = pickWifiSsid();
        showWifiSsid();
    }

    /**
     * 扫描结果或支持的热点表变化时，未在连接中则重选并显示热点。
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!connecting) {
                wifiSsid = pickWifiSsid();
                showWifiSsid();
            }
        }
    };

    @Override
    public void onDestroyView() {
        LocalBroadcasts.unregisterReciver(refreshReceiver);
        arrowIv.stopAnimator();
        if (connectHintDialog != null) {
            connectHintDialog.close();
        }
        if (addWiFiPasswordDialog != null) {
            addWiFiPasswordDialog.close();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 经本应用连上的热点仍连着时换到连接成功页。
     */
    private boolean toConnectedPage() {
        WifiSsid connected = customConnectManager.getWifiSsid();
        if (ConnectManager.ConnectStatus.CONNECTED == customConnectManager.getConnectStatus()
                && connected != null
                && NetWorkUtils.wifiIsConnected(WifiAssistApplication.mContext, connected.getSsid()).isSuccess()) {
            showPage(new ConnectOkFragment(), true);
            return true;
        }
        return false;
    }

    /**
     * 扫描结果已按信号由强到弱排好，取第一个淘WiFi支持的热点；没有时返回 null（其他WiFi经“其他”手动选择）。
     */
    private WifiSsid pickWifiSsid() {
        Result<List<WifiSsid>> result = WifiSsid.initWifiSsidList();
        if (result.isSuccess() && result.getData() != null) {
            for (WifiSsid ssid : result.getData()) {
                if (ssid.getWifiType() == WifiSsid.WifiType.TAOWIFI_SSID) {
                    return ssid;
                }
            }
        }
        return null;
    }

    private void showWifiSsid() {
        moveDownTv.setText(R.string.connect_move_down);
        if (wifiSsid == null) {
            moveDownTv2.setText(R.string.connect_no_free_wifi);
        } else {
            moveDownTv2.setText(wifiSsid.getSsid());
        }
        logoIv.setDownScale(0);
        arrowIv.startAnimator();
    }

    /**
     * 下拉图标：圆环随下拉距离变白，拉满后箭头翻转，松开即连接。
     */
    private boolean onPull(MotionEvent event) {
        if (connecting) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float distance = Math.max(0, event.getY() - downY);
                logoLL.setTranslationY(Math.min(distance, pullDistance) / 2);
                logoIv.setDownScale(distance / pullDistance);
                if (distance >= pullDistance) {
                    arrowIv.rtation180();
                    moveDownTv.setText(R.string.connect_release);
                } else {
                    arrowIv.rotationBack();
                    moveDownTv.setText(R.string.connect_move_down);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = logoIv.getDownScale() >= 1;
                ObjectAnimator.ofFloat(logoLL, "translationY", 0).setDuration(200).start();
                arrowIv.rotationBack();
                moveDownTv.setText(R.string.connect_move_down);
                if (pulled && event.getAction() == MotionEvent.ACTION_UP) {
                    startConnect();
                } else {
                    logoIv.setDownScale(0);
                }
                return true;
        }
        return false;
    }

    /**
     * 未保存密码的加密WiFi先输入密码，其余直接连接。
     */
    void startConnect() {
        if (connecting) {
            return;
        }
        if (wifiSsid == null) {
            logoIv.setDownScale(0);
            UiHelper.showToast(getActivity(), R.string.connect_no_free_wifi);
            return;
        }
        if (wifiSsid.getWifiType() == WifiSsid.WifiType.ENCRYPT) {
            addWiFiPasswordDialog = new AddWiFiPasswordDialog(getActivity());
            addWiFiPasswordDialog.setConnectOnClickListener(new AddWiFiPasswordDialog.ConnectOnClickListener() {
                @Override
                public void connectOnClick(Result<WifiConfiguration> result) {
                    wifiSsid.setWifiConfiguration(result.getData());
                    connect();
                }
            });
            addWiFiPasswordDialog.setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logoIv.setDownScale(0);
                }
            });
            addWiFiPasswordDialog.show(wifiSsid);
        } else {
            connect();
        }
    }

    private void connect() {
        connecting = true;
        logoIv.startAnimator();
        if (connectHintDialog == null) {
            connectHintDialog = new ConnectHintDialog(getActivity());
            connectHintDialog.setCloseOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectHintDialog.close();
                    connectEnded();
                }
            });
            connectHintDialog.setReConnectOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectHintDialog.connecting(null, wifiSsid);
                    runConnectTask();
                }
            });
            connectHintDialog.setOnConnectViewListener(new ConnectView.OnConnectViewListener() {
                @Override
                public void onInitAnimateFinished() {
                }

                @Override
                public void onQuickDoneFinshed() {
                    connectHintDialog.close();
                    connectEnded();
                    showPage(new ConnectOkFragment(), false);
                }
            });
        }
        // 连接动画从图标处移到屏幕中部
        int[] location = new int[2];
        logoIv.getLocationOnScreen(location);
        connectHintDialog.setConnectViewAnimatorStartY(location[1]);
        connectHintDialog.setConnectViewAnimatorEndY(getResources().getDisplayMetrics().heightPixels / 3);
        connectHintDialog.show(500, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        runConnectTask();
    }

    private void runConnectTask() {
        if (connectTask != null) {
            connectTask.cancel(true);
        }
        connectTask = new ConnectTask();
        connectTask.executeParallel(wifiSsid);
    }

    private void connectEnded() {
        connecting = false;
        connectTask = null;
        if (logoIv != null) {
            logoIv.stopAnimator();
            logoIv.setDownScale(0);
        }
    }

    /**
     * 后台连接，进度回到连接提示框；成功后提示框收尾动画结束时换到连接成功页。
     */
    class ConnectTask extends ParallelAsyncTask<WifiSsid, BaseConnect.ConnectProcess, Result> {
        @Override
        protected Result doInBackground(WifiSsid... ssids) {
            return customConnectManager.connect(ssids[0], new ConnectManager.CallBack() {
                @Override
                public void call(BaseConnect.ConnectProcess process) {
                    publishProgress(process);
                }
            });
        }

        @Override
        protected void onProgressUpdate(BaseConnect.ConnectProcess... values) {
            if (connectHintDialog != null && values != null && values.length > 0) {
                connectHintDialog.connecting(values[0], wifiSsid);
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            if (connectHintDialog == null || getActivity() == null) {
                connectEnded();
                return;
            }
            if (result != null && result.isSuccess()) {
                connectHintDialog.connectedOk();
            } else if (result != null && ERROR.CONNECT_CANCELED.getErrCode().equals(result.getErrCode())) {
                connectHintDialog.close();
                connectEnded();
            } else if (result != null && ERROR.NETWORK_CONNECTED.getErrCode().equals(result.getErrCode())) {
                // 已通过其他方式连上网络
                connectHintDialog.close();
                connectEnded();
                showPage(new ConnectOtherFragment(), true);
            } else {
                connectHintDialog.connectedError(result != null ? result : Result.error(ERROR.DEFAULT_ERROR));
            }
        }
    }

    /**
     * 连接成功页叠加在本页之上（播完动画后隐藏本页）；其他情况替换本页。
     */
    private void showPage(BaseFragment fragment, boolean replace) {
        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).showFragment(R.id.content_frame, fragment, replace);
        }
    }

    void otherCliecked() {
        if (connecting) {
            return;
        }
        if (getActivity() instanceof DrawerActivity) {
            ((DrawerActivity) getActivity()).startManualConnectActivity();
        }
    }

    public boolean isConnecting() {
        return connecting;
    }

    @Override
    protected boolean onBackPressed() {
        return connecting;
    }
}

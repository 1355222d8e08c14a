/*
 * Shows a dialog that plays the Wi-Fi connect animation and switches between connecting,
 * cancelling, success and error states. Before show(long, listener), callers set the close and
 * reconnect listeners, the start and end Y positions, and the connect-view listener. show slides
 * the animation container into place and resets the dialog to the connecting state. After that,
 * connecting, cancelConnecting, connectedOk and connectedError each rewrite the shared views for
 * their state. Cancel clicks go to CustomConnectManager, and only a successful cancel switches the
 * dialog to the cancelling state.
 */
package com.taobao.wifi.ui.view.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.connect.CustomConnectManager;
import com.taobao.wifi.business.service.WebPageLauncher;
import com.taobao.wifi.common.ERROR;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.ui.view.ConnectRoundView;
import com.taobao.wifi.ui.view.ConnectView;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.connect.BaseConnect;

/**
 * 连接提示对话框
 */
public class ConnectHintDialog extends BaseDialog {

    /**
     * The view fields are filled when init binds the inflated layout, and they stay null until
     * then.
     */
    @Bind(R.id.root_v)
    RelativeLayout rootV; // 根View
    @Bind(R.id.connect_ll)
    LinearLayout connectLL; // 连接动画根View容器
    @Bind(R.id.connect_v)
    ConnectView connectView; // 连接动画View，用于显示抽象的Wi-Fi连接动画
    @Bind(R.id.hint_tv)
    TextView hintTv; // 提示Tv
    @Bind(R.id.cancel_gv)
    RelativeLayout cancelGv; // 容器View
    @Bind(R.id.cancel_btn)
    Button cancelBtn; // 取消连接Btn
    @Bind(R.id.progressBar)
    ConnectRoundView connectRoundView; // 进度圈动画View

    @Bind(R.id.error_gv)
    LinearLayout errorGv; // 出错时显示
    @Bind(R.id.cancel_btn2)
    Button cancelBtn2; // 出错时的关闭按钮
    @Bind(R.id.reconnect_btn)
    Button reconnectBtn; // 重新连接Btn
    @Bind(R.id.traffic_wallet_btn)
    Button trafficBtn; // 进入流量钱包Btn

    /**
     * Holds the context passed to init.
     */
    Context context;

    // 连接动画View初始位置
    float connectViewAnimatorStartY;

    // 连接动画View终点位置位置
    float connectViewAnimatorEndY;

    // 连接动画View的控制事件
    ConnectView.OnConnectViewListener onConnectViewListener;

    /**
     * Holds the shared instance fetched in init; the cancel click handler asks it to cancel the
     * connection.
     */
    CustomConnectManager customConnectManager;
    /**
     * Opens the flow wallet page when the traffic button is clicked.
     */
    WebPageLauncher commonManager;

    // 关闭事件
    View.OnClickListener closeOnClickListener;

    // 重连事件
    View.OnClickListener reConnectOnClickListener;

    // 跳转流量钱包
    View.OnClickListener trafficOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is closed through the caller's listener before the flow wallet page
            // opens. setCloseOnClickListener must have been called first, or this call throws a
            // NullPointerException.
            closeOnClickListener.onClick(v);
            commonManager.toFlowWallet();
        }
    };

    // 取消连接事件
    View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The UI switches to the cancelling state only when the cancel request reports
            // success. On failure the dialog stays in the connecting state, and the user can tap
            // cancel again.
            Result result = customConnectManager.cancelConnect();
            if (result.isSuccess()) {
                cancelConnecting();
            }
        }
    };

    /**
     * Inflation and binding run in init, so all view fields are set once the constructor returns.
     */
    public ConnectHintDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates the layout into this dialog and binds the fields. The back key is kept from
     * cancelling the dialog while a connection is running.
     */
    void init(Context context) {
        this.context = context;
        commonManager = new WebPageLauncher(context);
        customConnectManager = CustomConnectManager.getInstance();
        View content = inflate(context, R.layout.connect_hint_dialog, this);
        // Inflating with this as the root returns this dialog, so binding content fills the fields
        // declared here.
        ButterKnife.bind(content);

        setBackKeyCancel(false);
    }

    public void show(long millis, Animator.AnimatorListener animatorListener) {
        // The 25dp offset is subtracted from both ends of the slide. For example, with ddbPx 50,
        // start 400 and end 200, the container's Y goes from 350 to 150.
        int ddbPx = UiHelper.dip2px(WifiAssistApplication.mContext, 25.0F);

        ObjectAnimator connectAnimator = ObjectAnimator.ofFloat(connectLL,
                "Y", connectViewAnimatorStartY - ddbPx, connectViewAnimatorEndY - ddbPx);
        // The caller's listener sees the slide animation start and end, and the animation
        // decelerates over the given millis.
        connectAnimator.addListener(animatorListener);
        connectAnimator.setDuration(millis);
        connectAnimator.setInterpolator(new DecelerateInterpolator());
        connectAnimator.start();
        // Passing null for both arguments resets the dialog to the connecting state, with the hint
        // hidden and the animation in state 1.
        connecting(null, null);
        connectView.initAnimate();
        show();
    }

    @OnClick(R.id.cancel_gv)
    void cancelGvOnClick() {
        // The container itself is passed as the clicked view.
        cancelOnClickListener.onClick(cancelGv);
    }

    @OnClick(R.id.cancel_btn2)
    void cancelBtnOnClick() {
        // The close listener needs to be set beforehand, or this click throws a
        // NullPointerException.
        closeOnClickListener.onClick(cancelBtn2);
    }

    @OnClick(R.id.reconnect_btn)
    void reConnectBtnOnClick() {
        // The reconnect listener needs to be set with setReConnectOnClickListener before this
        // button is clicked.
        reConnectOnClickListener.onClick(reconnectBtn);
    }

    @OnClick(R.id.traffic_wallet_btn)
    void trafficBtnOnClick() {
        trafficOnClickListener.onClick(trafficBtn);
    }

    /**
     * 正在连接Wifi
     */
    public void connecting(BaseConnect.ConnectProcess connectProcess, WifiSsid wifiSsid) {
        // The dialog is put into the connecting state: the error group is swapped for the cancel
        // group, and the background is made transparent.
        errorGv.setVisibility(GONE);
        cancelGv.setVisibility(VISIBLE);

        // 根布局背景设为透明
        rootV.setBackgroundColor(getResources().getColor(R.color.transparent));

        // 更改提示文字颜色
        hintTv.setTextColor(Color.WHITE);
        // 设置动态提示文本内容
        if (wifiSsid != null) {
            // The SSID is filled into the connecting message, which then becomes visible.
            hintTv.setText(getResources().getString(R.string.connecting_wifi, wifiSsid.getSsid()));
            hintTv.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the hint's layout space, so the views below do not move when a name
            // arrives later.
            hintTv.setVisibility(INVISIBLE);
        }

        // 修改取消连接Btn
        cancelBtn.setText(R.string.cancel_connect_btn_text);
        // The button and its container are enabled again, undoing what cancelConnecting disabled.
        cancelBtn.setEnabled(true);
        cancelGv.setEnabled(true);

        // While connecting, the back key cannot close the dialog.
        setBackKeyCancel(false);

        // The progress ring is hidden here; cancelConnecting is the only method that shows it.
        connectRoundView.setVisibility(View.INVISIBLE);

        // 按连接进度切换连接动画状态
        if (connectProcess != null) {
            // Checking, connecting, IP and server login steps map to state 1, and CLIENT_LOGINING
            // maps to state 2. The ack steps and the final network check map to state 3, and any
            // other step falls back to state 1.
            switch (connectProcess) {
                case NET_CHECKING:
                case MOBILE_CONNECTING:
                case WIFI_CONNECTING:
                case IP_GETTING:
                case SERVER_LOGINING:
                case SERVER_CLIENT_LOGINING:
                    connectView.toState(1);
                    break;
                case CLIENT_LOGINING:
                    connectView.toState(2);
                    break;
                case SERVER_LOGIN_ACKING:
                case SERVER_CLIENT_LOGIN_ACKING:
                case CONNECTED_NET_CHECKING:
                    connectView.toState(3);
                    break;
                default:
                    connectView.toState(1);
                    break;
            }
        } else {
            connectView.toState(1);
        }
    }

    /**
     * 取消连接
     */
    public void cancelConnecting() {
        // 根布局背景设为透明
        rootV.setBackgroundResource(R.color.transparent);

        // The dialog is put into the cancelling state: a cancelling hint and label are shown, and
        // a waiting ring replaces the cancel action.
        hintTv.setTextColor(Color.WHITE);
        hintTv.setText(R.string.canceling_connect_wifi);
        hintTv.setVisibility(VISIBLE);

        cancelBtn.setText(R.string.canceling_connect_btn_text);
        // The button and its container are disabled so that no further cancel request can be sent
        // while one is running.
        cancelBtn.setEnabled(false);
        cancelGv.setEnabled(false);

        connectRoundView.setVisibility(View.VISIBLE);
        connectRoundView.waiting();

        // The back key also stays disabled while cancelling.
        setBackKeyCancel(false);
    }

    /**
     * 连接成功
     */
    public void connectedOk() {
        // The caller's listener is attached only at this point, just before the completion
        // animation starts.
        connectView.setOnConnectListener(onConnectViewListener);
        connectView.quickDoneState();
    }

    /**
     * 连接失败
     */
    public void connectedError(Result result) {
        // The result's error is merged through ERROR, and the merged error's message is what the
        // hint shows.
        Result.Error err = ERROR.merge(result.getError());
        // The close and reconnect group replaces the cancel group.
        errorGv.setVisibility(VISIBLE);
        cancelGv.setVisibility(GONE);

        // A translucent background replaces the transparent one used while connecting.
        rootV.setBackgroundColor(
                getResources().getColor(R.color.translucence_bg));

        hintTv.setTextColor(Color.RED);
        hintTv.setText(err.getErrMsg());
        hintTv.setVisibility(VISIBLE);

        connectView.failState();

        // Unlike the other states, the error state lets the back key close the dialog. Cancelling
        // is routed to the same listener as the close button.
        setBackKeyCancel(true);
        setOnCancelListener(closeOnClickListener);
    }

    /**
     * The listener is called when the reconnect button is clicked.
     */
    public void setReConnectOnClickListener(View.OnClickListener reConnectOnClickListener) {
        this.reConnectOnClickListener = reConnectOnClickListener;
    }

    /**
     * The listener is used by the close button, by the back key in the error state, and before the
     * flow wallet page opens.
     */
    public void setCloseOnClickListener(View.OnClickListener closeOnClickListener) {
        this.closeOnClickListener = closeOnClickListener;
    }

    /**
     * Both Y values are read only in show, so they must be set before it is called; otherwise they
     * default to 0.
     */
    public void setConnectViewAnimatorStartY(float connectViewAnimatorStartY) {
        this.connectViewAnimatorStartY = connectViewAnimatorStartY;
    }

    public void setConnectViewAnimatorEndY(float connectViewAnimatorEndY) {
        this.connectViewAnimatorEndY = connectViewAnimatorEndY;
    }

    public void setOnConnectViewListener(ConnectView.OnConnectViewListener onConnectViewListener) {
        this.onConnectViewListener = onConnectViewListener;
    }
}

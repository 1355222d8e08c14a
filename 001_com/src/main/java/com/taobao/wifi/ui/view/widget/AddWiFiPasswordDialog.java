/*
 * Asks for the password of a chosen Wi-Fi network and adds it as a saved configuration.
 * show(WifiSsid) must run before any input, because it stores the network that refreshView and
 * connectOnClick read. It also clears the field and reuses the cancel listener for back-key and
 * background cancels. Each edit re-checks the password against the network's encryption type to
 * enable or disable the connect button. A successful connect stores the password, closes the
 * dialog and hands the Result to the listener; a failure shows the error in a toast and leaves the
 * dialog open.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.service.WifiStateManager;
import com.taobao.wifi.common.WifiSsid;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

/**
 * 添加wifi密码
 */
public class AddWiFiPasswordDialog extends BaseDialog {

    @Bind(R.id.title_tv)
    TextView titleTv;

    @Bind(R.id.password_pv)
    PasswordView passwordPv;

    @Bind(R.id.password_tv)
    TextView passwordTv;

    @Bind(R.id.right_btn)
    Button connectBtn;

    @Bind(R.id.left_btn)
    Button cancelBtn;

    /* 连接事件监听 */
    private ConnectOnClickListener connectOnClickListener;

    /* 取消事件 */
    private View.OnClickListener cancelOnClickListener;

    private WifiStateManager wifiStateManager;

    private WifiSsid wifiSsid;

    public AddWiFiPasswordDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.add_wifi_password_dialog, this);
        // inflate with this as root returns this dialog, so binding the returned view fills the
        // @Bind fields declared here.
        ButterKnife.bind(view);

        // Every edit of the password field runs refreshView, which reads wifiSsid; that field is
        // only set in show.
        passwordPv.setTextWatcher(textWatcher);

        wifiStateManager = new WifiStateManager(context);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshView();
        }
    };

    private void refreshView() {
        String pwd = passwordPv.getText().toString();

        // Starts enabled, so encryption types without a case below never block the button. WEP
        // needs any non-empty key and WPA needs at least 8 characters: for WPA, "1234567" leaves
        // the button disabled and "12345678" enables it.
        boolean connectEnable = true;
        switch (wifiSsid.getSsidEncryptType()) {
            case WEP:
                if (TextUtils.isEmpty(pwd)) {
                    connectEnable = false;
                }
                break;
            case WPA:
                // 密码至少8个字符
                if (TextUtils.isEmpty(pwd) || pwd.length() < 8) {
                    connectEnable = false;
                }
                break;
        }

        connectBtn.setEnabled(connectEnable);
    }


    @OnClick(R.id.left_btn)
    void cancelOnClick() {
        // close() does not invoke BaseDialog's cancel listener, so the cancel listener runs once
        // here, receiving the cancel button as its view.
        close();
        if (cancelOnClickListener != null) {
            cancelOnClickListener.onClick(cancelBtn);
        }
    }

    @OnClick(R.id.right_btn)
    void connectOnClick() {
        String password = passwordPv.getText().toString();

        // The configuration is built from the SSID and encryption type stored by show, using the
        // application context rather than this view's context.
        Result<WifiConfiguration> result = NetWorkUtils.addWifiConfig(WifiAssistApplication.mContext, wifiSsid.getSsidEncryptType(), wifiSsid.getSsid(), password);
        if (result.isSuccess()) {

            // The password is stored against both SSID and BSSID, and only after the configuration
            // was accepted.
            wifiStateManager.saveWifiPassword(wifiSsid.getSsid(), wifiSsid.getBssid(), password);

            // Closing before notifying means the listener runs with the dialog already closed.
            close();
            if (connectOnClickListener != null) {
                connectOnClickListener.connectOnClick(result);
            }

        } else {
            UiHelper.showToast(getContext(), result.getErrMsg());
        }
    }


    public void show(WifiSsid wifiSsid) {
        // wifiSsid is assigned before the field is cleared, because refreshView reads its
        // encryption type whether the text watcher or the direct call runs it.
        this.wifiSsid = wifiSsid;
        titleTv.setText(wifiSsid.getSsid());
        passwordPv.setText("");
        refreshView();
        // Back-key presses and background taps go through BaseDialog.cancel, which passes the
        // dialog itself to this same listener.
        setOnCancelListener(cancelOnClickListener);
        super.show();
    }

    public void setConnectOnClickListener(ConnectOnClickListener connectOnClickListener) {
        this.connectOnClickListener = connectOnClickListener;
    }

    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

    public interface ConnectOnClickListener {
        void connectOnClick(Result<WifiConfiguration> result);
    }

    @OnClick(R.id.layout_dialog)
    void onClickBack() {
        cancel();
    }
}

/*
 * Dialog that adds a Wi-Fi network by hand. The user types an SSID, picks a security type from a
 * spinner and enters a password. A shared TextWatcher and the spinner selection both rerun
 * refreshView, which shows or hides the password row and enables saving only when the entries suit
 * that type. Saving maps the spinner position to an encryption type and checks the entries again.
 * It then asks NetWorkUtils to add the configuration and, on success, stores the password through
 * WifiStateManager and closes. show clears the entries every time the dialog opens.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.service.WifiStateManager;
import com.taobao.wifi.utils.ui.UiHelper;
import com.taobao.wifi.wificonnect.common.Result;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

public class AddWiFiDialog extends BaseDialog {

    @Bind(R.id.ssid_input_et)
    EditText ssidInputEt;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.password_pv)
    PasswordView passwordPv;
    @Bind(R.id.password_tv)
    TextView passwordTv;
    @Bind(R.id.right_btn)
    Button saveBtn;

    private WifiStateManager wifiStateManager;


    /**
     * Shared by the SSID field and the password view; only the after-change callback does
     * anything.
     */
    private TextWatcher textWatcher = new TextWatcher() {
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

    private void init(Context context) {
        // View.inflate with a non-null root attaches the layout to this dialog and returns it, so
        // bind fills this object's @Bind fields.
        View view = View.inflate(context, R.layout.add_wifi_dialog, this);
        ButterKnife.bind(view);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.secure_array, android.R.layout.simple_spinner_item);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner.setAdapter(adapter);

        // Listeners are attached only after bind, because the fields are null before it.
        passwordPv.setTextWatcher(textWatcher);
        ssidInputEt.addTextChangedListener(textWatcher);

        wifiStateManager = new WifiStateManager(context);
    }

    public AddWiFiDialog(Context context) {
        super(context);
        init(context);
    }


    @OnClick(R.id.left_btn)
    void cancelOnClick() {
        close();
    }

    @OnItemSelected(R.id.spinner)
    void spinnerOnItemSelected() {
        refreshView();
    }

    /**
     * Save stays enabled only for a non-empty SSID plus a password rule set by position. Position
     * 0 needs no password and hides its row, 1 needs any password, and 2 and 3 need at least 8
     * characters. Example: at position 2, "abcdefg" disables save and "abcdefgh" enables it. Any
     * other position leaves visibility unchanged and checks only the SSID.
     */
    private void refreshView() {
        String ssid = ssidInputEt.getText().toString();
        String password = passwordPv.getText().toString();
        boolean enabled = true;
        switch (spinner.getSelectedItemPosition()) {
            case 0:
                passwordTv.setVisibility(View.GONE);
                passwordPv.setVisibility(View.GONE);
                enabled = true;
                break;
            case 1:
                if (TextUtils.isEmpty(password)) {
                    enabled = false;
                }
                passwordTv.setVisibility(View.VISIBLE);
                passwordPv.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                if (TextUtils.isEmpty(password) || password.length() < 8) {
                    enabled = false;
                }
                passwordTv.setVisibility(View.VISIBLE);
                passwordPv.setVisibility(View.VISIBLE);
                break;
        }
        if (TextUtils.isEmpty(ssid)) {
            enabled = false;
        }
        saveBtn.setEnabled(enabled);
    }

    @OnClick(R.id.right_btn)
    void saveOnClick() {

        // Positions outside 0 to 3 fall back to no encryption.
        NetWorkUtils.SsidEncryptType encryptType = null;
        encryptType = NetWorkUtils.SsidEncryptType.NO_ENCRYPT;
        switch (spinner.getSelectedItemPosition()) {
            case 0:
                encryptType = NetWorkUtils.SsidEncryptType.NO_ENCRYPT;
                break;
            case 1:
                encryptType = NetWorkUtils.SsidEncryptType.WEP;
                break;
            case 2:
                encryptType = NetWorkUtils.SsidEncryptType.WPA;
                break;
            // Positions 2 and 3 both map to WPA.
            case 3:
                encryptType = NetWorkUtils.SsidEncryptType.WPA;
                break;
        }

        String ssid = ssidInputEt.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            UiHelper.showToast(getContext(), "SSID不能为空");
            return;
        }

        String password = passwordPv.getText().toString();
        // Only emptiness is checked here; the 8-character minimum applies only through the button
        // state set in refreshView.
        if (NetWorkUtils.SsidEncryptType.NO_ENCRYPT != encryptType) {
            if (TextUtils.isEmpty(password)) {
                UiHelper.showToast(getContext(), "密码不能为空");
                return;
            }
        }

        // Uses the application context held by WifiAssistApplication. On failure the result's
        // error message is shown and the dialog stays open.
        Result<WifiConfiguration> result = NetWorkUtils.addWifiConfig(WifiAssistApplication.mContext, encryptType, ssid, password);
        if (result.isSuccess()) {
            wifiStateManager.saveWifiPassword(ssid, null, password);
            close();
        } else {
            UiHelper.showToast(getContext(), result.getErrMsg());
        }
    }

    @Override
    public void show() {
        // Cleared before each showing, so a previous entry never reappears. refreshView then sets
        // the row and button for position 0 with an empty SSID, which leaves save disabled.
        ssidInputEt.setText("");
        passwordPv.setText("");
        spinner.setSelection(0);
        refreshView();
        super.show();
    }

    /**
     * A click on layout_dialog calls cancel, while the cancel button calls close.
     */
    @OnClick(R.id.layout_dialog)
    void onClickBack(){
        cancel();
    }
}

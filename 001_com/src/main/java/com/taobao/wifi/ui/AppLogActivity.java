/*
 * Shows the app's stored log and lets the user tune connection settings held in static fields.
 * onCreate binds views, fills the edit fields from WifiSettings and syncs the radio group with
 * ConnectManager's connect mode. onResume reloads the log each time the screen returns, and the
 * delete icon clears it. Edits to the two fields write straight back to WifiSettings.
 */
package com.taobao.wifi.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import butterknife.ButterKnife;
import com.taobao.wifi.R;
import com.taobao.wifi.app.AppConstants.WifiSettings;
import com.taobao.wifi.utils.applog.AppLogUtils;
import com.taobao.wifi.wificonnect.connect.ConnectManager;

public class AppLogActivity extends TwBaseActivity {

    @Bind(R.id.textView) TextView logTv;
    @Bind(R.id.title_bar_text) TextView titleTv;
    @Bind(R.id.title_bar_back) View backV;
    @Bind(R.id.activity_title_bar_right_icon) ImageView rightIv;
    @Bind(R.id.small_wifi_level) EditText smallWifiLevelEt;
    @Bind(R.id.wifi_filter) EditText wifiFilterEt;
    @Bind(R.id.connect_type_rb) RadioGroup connectTypeRg;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applog);
        ButterKnife.bind(this);
        titleTv.setText("日志");
        backV.setVisibility(View.GONE);
        // Hides carriage-return characters in the displayed log; selectable text needs API 11,
        // hence the target annotation.
        logTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        logTv.setTextIsSelectable(true);
        rightIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_delete_normal));
        rightIv.setVisibility(View.VISIBLE);
        // Setting text here fires the watcher attached during bind, which writes the same value
        // back.
        smallWifiLevelEt.setText(""+ WifiSettings.WIFI_MIX_LEVEL);
        wifiFilterEt.setText(WifiSettings.WIFI_FILTER);
        // 设置RadioGroup中RadioButton的改变监听  
        connectTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {  
            @Override  
            public void onCheckedChanged(RadioGroup group, int checkedId) {  
                // Radio ids map to modes 0 server, 1 sdk, 2 so and 3 more; any other id changes
                // nothing.
                switch (checkedId) {  
                case R.id.server_rb:
                    ConnectManager.setConncetMode(0);
                    break;  
                case R.id.sdk_rb:  
                    ConnectManager.setConncetMode(1);
                    break;  
                case R.id.so_rb:  
                    ConnectManager.setConncetMode(2);
                    break;  
                case R.id.more_rb:
                    ConnectManager.setConncetMode(3);  
                    break;  
                }  
            }  
        });  
        // The listener is set before check, so checking the stored mode also calls setConncetMode
        // with that same value; a mode outside 0 to 3 leaves no button checked.
        int connectMode = ConnectManager.getConncetMode();
        switch (connectMode) {  
        case 0:  
            connectTypeRg.check(R.id.server_rb);
            break;  
        case 1:  
            connectTypeRg.check(R.id.sdk_rb);  
            break;  
        case 2:  
            connectTypeRg.check(R.id.so_rb);
            break;  
        case 3:
            connectTypeRg.check(R.id.more_rb);  
            break;  
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so entries logged while the screen was hidden
        // appear on return.
        String appLog = AppLogUtils.getLog();
        logTv.setText(appLog);
    }

    @OnClick(R.id.activity_title_bar_right_icon)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_title_bar_right_icon:
                AppLogUtils.cleanLog();
                logTv.setText("");
                break;
        }
    }

    @OnTextChanged(R.id.small_wifi_level)
    void onTextChanged(CharSequence text) {
        try {
            // Each keystroke parses the whole text: typing 12 stores 1, then 12. Empty or
            // non-numeric text, such as a lone minus sign, throws and leaves the previous level.
            WifiSettings.WIFI_MIX_LEVEL = Integer.valueOf(text.toString());
        } catch (Exception e) {
            // hehe ,only tolerate pass exception
        }
    }

    @OnTextChanged(R.id.wifi_filter)
    void onTextChanged2(CharSequence text) {
        try {
            // Any string is accepted, including an empty one.
            WifiSettings.WIFI_FILTER = text.toString();
        } catch (Exception e) {
            // hehe ,only tolerate pass exception
        }
    }
}

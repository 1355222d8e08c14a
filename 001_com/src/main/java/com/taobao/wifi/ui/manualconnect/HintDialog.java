/*
 * Shows a full-screen prompt over a given parent view before connecting to a chosen Wi-Fi signal.
 * It warns about a weak signal or a missing encryption. show() fills the inflated views from a
 * WifiSignalBean, picks one warning string, wires the click handlers and adds itself to the
 * parent. dismiss() hides the prompt and removes it from the parent again. Tapping the background,
 * the return button or Back only dismisses it. The connect button also hands the SSID back to a
 * ManualConnectActivity host as an OK result and finishes that activity.
 */
package com.taobao.wifi.ui.manualconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.model.WifiSignalBean;
import com.taobao.wifi.wificonnect.utils.NetWorkUtils;

/**
 * 手动搜索连接开放wifi，连接前提示dialog
 */
public class HintDialog extends LinearLayout {

    private Context context;
    private ViewGroup parent;

    private boolean mHasDetached = false;
    protected RelativeLayout bgLayout;
    protected TextView entityText;
    protected TextView returnTextBtn;
    protected TextView connectTextBtn;
    protected TextView ssidText;
    private TextView strengthText;

    public HintDialog(Context context, ViewGroup parent) {
        super(context);
        this.context = context;
        this.parent = parent;
        init();
    }

    /**
     * Inflates the layout with this view as its root, so the children found below live inside this
     * LinearLayout; the view fields stay null until this has run.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.dialog_manualcon_hint,
                this);
        bgLayout = (RelativeLayout) findViewById(R.id.dialog_bg_layout);
        ssidText = (TextView) findViewById(R.id.textview_ssid);
        strengthText = (TextView) findViewById(R.id.textview_strength_value);
        entityText = (TextView) findViewById(R.id.textview_hint_entity);
        returnTextBtn = (TextView) findViewById(R.id.textbtn_return_change);
        connectTextBtn = (TextView) findViewById(R.id.textbtn_connect_anyway);

    }

    public void show(final WifiSignalBean signalBean) {
        if (signalBean == null) {
            return;
        }
        // Match parent in both directions so the prompt covers the whole parent and the background
        // layout can catch taps outside the content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setVisibility(View.VISIBLE);
        bgLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ssidText.setText(signalBean.getSsid());
        strengthText.setText(signalBean.getStrength() + "%");
        // Any encryption type other than NO_ENCRYPT counts as encrypted.
        boolean isEncrpty = signalBean.getSsidEncryptType() != NetWorkUtils.SsidEncryptType.NO_ENCRYPT;
        boolean isCoperator = signalBean.getType() == WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_MOBILE
                || signalBean.getType() == WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_TELECOM
                || signalBean.getType() == WifiSignalBean.SIGNAL_TYPE.COOPERATE_CHINA_UNICOM
                || signalBean.getType() == WifiSignalBean.SIGNAL_TYPE.COOPERATE_OTHERS;
        int entityStringId = 0;
        // The 60 threshold puts 60 itself on the weak side. Strength 50, open and not cooperating
        // gives the weak-and-insecure text; 50 and encrypted gives the weak text; 80, open and not
        // cooperating gives the insecure text. 50, open and cooperating, or 80 and encrypted,
        // match no case and leave 0.
        if (signalBean.getStrength() <= 60 && !isEncrpty && !isCoperator) {
            entityStringId = R.string.hint_entity_low_strength_unsecurity;
        } else if (signalBean.getStrength() <= 60 && isEncrpty) {
            entityStringId = R.string.hint_entity_low_strength;
        } else if (signalBean.getStrength() > 60 && !isEncrpty && !isCoperator) {
            entityStringId = R.string.hint_entity_unsecurity;
        }

        // 0 means no case matched, so entityText is cleared.
        if (entityStringId != 0) {
            String entity = context.getResources().getString(entityStringId);
            entityText.setText(entity);
        } else {
            entityText.setText("");
        }

        returnTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        connectTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first in every case; only a ManualConnectActivity host gets the
                // result. It carries getWifiSsid() under "wifiSsidKey", not the display SSID shown
                // above.
                dismiss();
                if (context instanceof ManualConnectActivity) {
                    ManualConnectActivity activity = (ManualConnectActivity) context;
                    Intent intent = new Intent();
                    intent.putExtra("wifiSsidKey",
                            signalBean.getWifiSsid());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        // If this view already has a parent, for example show() called twice without dismiss(),
        // addView throws and the exception is ignored, so the view stays where it is with
        // refreshed texts and listeners.
        try {
            parent.addView(this, lp);
        } catch (Exception e) {

        }
    }

    /**
     * Leaves the view detached but intact, so a later show() can add it back; any exception is
     * printed, not thrown.
     */
    public void dismiss() {
        try {
            setVisibility(View.GONE);
            parent.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        // Back closes the prompt while mHasDetached is false; every other key, or Back once that
        // flag is set, goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !mHasDetached) {
            dismiss();
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

}

package com.taobao.wifi.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.ConfirmDialog;

/**
 * 确认弹窗 whose title, message and confirm text the caller sets.
 */
public class CustomDialog extends ConfirmDialog {

    public CustomDialog(Context context, String message, View.OnClickListener onConfirm) {
        super(context, message, onConfirm);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.textview_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.textview_hint_entity)).setText(message);
    }

    public void setConfirmText(String text) {
        ((TextView) findViewById(R.id.right_btn)).setText(text);
    }
}

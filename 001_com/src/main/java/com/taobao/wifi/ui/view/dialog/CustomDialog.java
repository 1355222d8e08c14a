package com.taobao.wifi.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;

/**
 * 确认弹窗：the common hint window with a message and a confirm button; confirming closes it
 * before the confirm listener runs.
 */
public class CustomDialog extends CommonHintDialog {

    public CustomDialog(Context context, String message, final View.OnClickListener confirmListener) {
        super(context, null, message, null, null, null, null);
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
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

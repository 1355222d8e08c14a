package com.taobao.wifi.ui.view;

import android.content.Context;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.widget.CommonHintDialog;

/**
 * 确认弹窗：cancel on the left closes it; confirm on the right closes it and runs the action. A
 * null message asks about leaving the current account.
 */
public class ConfirmDialog extends CommonHintDialog {

    public ConfirmDialog(Context context, String message, final View.OnClickListener onConfirm) {
        super(context, context.getString(R.string.convert_count),
                message != null ? message : context.getString(R.string.logindisconnect),
                null, context.getString(R.string.ok_btn), null, null);
        findViewById(R.id.right_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
    }
}

package com.taobao.wifi.ui.view;

import android.content.Context;
import android.view.View;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.dialog.CustomDialog;

/**
 * 提示弹窗：a title (提示 when null), a message and a confirm action.
 */
public class TipDialog extends CustomDialog {

    public TipDialog(Context context, String title, View.OnClickListener onConfirm, String message) {
        super(context, message, onConfirm);
        setTitle(title != null ? title : context.getString(R.string.notifi_title));
    }
}

package com.taobao.wifi.ui.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待弹窗：a spinner with a message while a request runs.
 */
public class WaitingDialog extends ProgressDialog {

    public WaitingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}

/*
 * Base for in-window dialogs built as a RelativeLayout. Showing and closing are delegated to
 * DialogUtil with the constructor's context. cancel differs from close by notifying the cancel
 * listener first. The back key leads to cancel unless setBackKeyCancel(false) was called.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.wifi.utils.common.DialogUtil;

/**
 * 统一弹窗类。
 */
public class BaseDialog extends RelativeLayout {

    private Context context;

    /* 是否响应返回按键关闭，默认打开 */
    private boolean backKeyCancel = true;

    private View.OnClickListener onCancelListener;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 弹出弹窗
     */
    public void show() {
        DialogUtil.showDialog(context, this);
    }

    /**
     * 查看弹窗是否是显示状态
     */
    public boolean isShow() {
        // isShown is true only when this view and every ancestor are visible.
        return isShown();
    }

    /**
     * 关闭弹窗
     */
    public void close() {
        DialogUtil.closeDialog(context, this);
    }

    /**
     * 取消弹窗
     */
    public void cancel() {

        if (onCancelListener != null) {
            onCancelListener.onClick(this);
        }

        // Uses getContext() where show and close use the stored field; both hold the constructor's
        // context argument.
        DialogUtil.closeDialog(getContext(), this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        // While backKeyCancel is true, any event with the back key code, whether key down or key
        // up, is consumed here and never reaches child views.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backKeyCancel) {
            cancel();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }

        return result;
    }

    public void setBackKeyCancel(boolean backKeyCancel) {
        this.backKeyCancel = backKeyCancel;
    }

    public View.OnClickListener getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

}

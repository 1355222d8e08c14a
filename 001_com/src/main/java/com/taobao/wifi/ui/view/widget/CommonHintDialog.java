/*
 * General two-button prompt. The constructor inflates dialog_common_hint, binds its views and sets
 * the title, content, button labels and listeners in one pass. When given no text, the left button
 * shows the cancel_btn string; when given no listener, it just calls close(). The right button
 * takes its text and listener exactly as passed. A background tap cancels the dialog unless
 * setBgClose(false) was called.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.taobao.wifi.R;

/**
 * 普通提示窗
 */
public class CommonHintDialog extends BaseDialog {

    /* 标题 */
    @Bind(R.id.textview_title)
    TextView mTitle;

    /* 内容 */
    @Bind(R.id.textview_hint_entity)
    TextView mContent;

    /* 左键 */
    @Bind(R.id.left_btn)
    Button mBtnLeft;

    /* 右键 */
    @Bind(R.id.right_btn)
    Button mBtnRight;

    /**
     * Affects only taps on the background; the back key is controlled separately by
     * BaseDialog.setBackKeyCancel.
     */
    private boolean bgClose = true;//是否通过点击back关闭

    public CommonHintDialog(Context context, String title, String content, String leftBtnString, String rightBtnString, View.OnClickListener leftBtnListener, View.OnClickListener rightBtnListener) {
        super(context);
        init(title, content, leftBtnString, rightBtnString, leftBtnListener, rightBtnListener);
    }

    private void init(String title, String content, String leftBtnString, String rightBtnString, View.OnClickListener leftBtnListener, View.OnClickListener rightBtnListener) {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_hint, this);
        ButterKnife.bind(this);

        mTitle.setText(title);
        mContent.setText(content);

        if (TextUtils.isEmpty(leftBtnString)) {
            // An empty or null label falls back to the cancel_btn string resource.
            mBtnLeft.setText(mContent.getResources().getString(R.string.cancel_btn));
        } else {
            mBtnLeft.setText(leftBtnString);
        }

        if (leftBtnListener == null) {
            mBtnLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default left action closes the dialog without running the cancel
                    // listener.
                    close();
                }
            });
        } else {
            mBtnLeft.setOnClickListener(leftBtnListener);
        }

        mBtnRight.setText(rightBtnString);
        // A null listener leaves the right button with no click action of its own.
        mBtnRight.setOnClickListener(rightBtnListener);
    }

    @OnClick(R.id.layout_dialog)
    void onClickBack() {
        if (bgClose) {
            cancel();
        }
    }

    public void setBgClose(boolean bgClose) {
        this.bgClose = bgClose;
    }
}

/*
 * Builds a password input field with an eye checkbox that switches the text between masked and
 * plain display. The constructors all inflate the password layout into this view and bind its two
 * children. Toggling the checkbox swaps the transformation method and puts the cursor back where
 * it was. The remaining methods read or replace the text and register text watchers.
 */
package com.taobao.wifi.ui.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import butterknife.ButterKnife;
import com.taobao.wifi.R;

/**
 * 密码框组件
 */
public class PasswordView extends RelativeLayout {

    @Bind(R.id.input_et)
    EditText inputEt; // 输入框
    @Bind(R.id.eye_cb)
    CheckBox eyeCb; // 查看按钮

    private TextWatcher textWatcher; // 文本变化监听

    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated with this view as root, so binding the result fills the fields
     * declared here.
     */
    private void init(Context context) {
        View content = inflate(context, R.layout.password, this);
        ButterKnife.bind(content);
    }

    @OnCheckedChanged(R.id.eye_cb)
    void eyeCbOnCheckedChanged() {
        // The cursor position is saved before the transformation method is changed, and restored
        // afterwards.
        int selectionStart = inputEt.getSelectionStart();
        if (eyeCb.isChecked()) {

            // When the box is checked, the password is shown as plain text.
            inputEt.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());

        } else {
            // When the box is unchecked, each character is masked again.
            inputEt.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        }
        // The cursor is moved back to the saved start, so any selected range is collapsed to its
        // start.
        inputEt.setSelection(selectionStart);
    }

    public Editable getText() {
        // Returns the input's Editable itself, so changes made to it change the field's text.
        return inputEt.getText();
    }

    public void setText(CharSequence text) {
        inputEt.setText(text);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        // Each call adds another watcher to the input, and watchers added earlier stay registered.
        // The field keeps only the most recent one.
        this.textWatcher = textWatcher;
        inputEt.addTextChangedListener(textWatcher);
    }
}

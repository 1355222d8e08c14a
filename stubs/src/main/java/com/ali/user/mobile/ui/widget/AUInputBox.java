package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ali.user.mobile.security.ui.R;

/**
 * Stand-in for the login SDK's input box, written from LoginFragment and AUCheckCodeGetter: one
 * text field (hint and input type from the layout's android:hint / android:inputType), a scroll
 * callback on each edit, and the background for its place in a group of boxes.
 */
public class AUInputBox extends LinearLayout {
    private final EditText etContent;

    public AUInputBox(Context context) {
        this(context, null);
    }

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        etContent = new EditText(context);
        etContent.setSingleLine(true);
        etContent.setBackgroundColor(0);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.hint, android.R.attr.inputType });
        etContent.setHint(a.getString(0));
        etContent.setInputType(a.getInt(1, InputType.TYPE_CLASS_TEXT));
        a.recycle();
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEtContent() {
        return etContent;
    }

    public void setText(CharSequence text) {
        etContent.setText(text);
    }

    public void setInputTextSize(float px) {
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setEditTextOnTouchListener(View.OnTouchListener listener) {
        etContent.setOnTouchListener(listener);
    }

    public void addScrollListenerTextWatcher(final ScrollListener listener) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.scroll();
            }
        });
    }

    /** 16 alone, 17 top, 18 bottom, 19 middle of a group. */
    public void setItemPositionStyle(int style) {
        switch (style) {
        case 17:
            setBackgroundResource(R.drawable.alimember_input_top_normal);
            break;
        case 18:
            setBackgroundResource(R.drawable.alimember_input_bottom_normal);
            break;
        case 19:
            setBackgroundResource(R.drawable.alimember_input_center_normal);
            break;
        default:
            setBackgroundResource(R.drawable.alimember_input_normal);
        }
    }
}

package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;

/**
 * Stand-in for the login SDK's title bar, written from LoginFragment: a back button (id
 * title_bar_back_button, which the page's click listener tells apart) and the title from the
 * layout's android:text.
 */
public class AUTitleBar extends RelativeLayout {
    private final TextView backButton;

    public AUTitleBar(Context context) {
        this(context, null);
    }

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new TextView(context);
        backButton.setId(R.id.title_bar_back_button);
        backButton.setText("返回");
        backButton.setGravity(Gravity.CENTER_VERTICAL);
        backButton.setPadding(24, 0, 24, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backButton, backParams);

        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
        title.setText(a.getText(0));
        a.recycle();
        title.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
    }

    public void setBackButtonListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}

/*
 * Shows an account string next to an optional name flag that is drawn with the bundled icon font.
 * The two-argument constructor inflates the layout into this LinearLayout and then looks up both
 * text views, and setAccountText and setNameFlag write into them.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.core.dataprovider.DataProviderFactory;
import com.ali.user.mobile.security.ui.R;

public class AUAccountTextView extends LinearLayout {
    private TextView mAccountAutoCompleteTextView;
    private TextView mNameFlag;

    public AUAccountTextView(Context context) {
        super(context);
    }

    /**
     * Inflation must come before findViewsFromLayout, because the child views only exist once the
     * layout has been inflated into this view.
     */
    public AUAccountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayoutView(context);
        findViewsFromLayout();
    }

    private void findViewsFromLayout() {
        mAccountAutoCompleteTextView = (TextView)findViewById(R.id.accountCompleteTextView);
        mNameFlag = (TextView)findViewById(R.id.accountNameFlagView);

        // The font is loaded from the application context's assets, not from the constructor's
        // context, and the text size of 22 is in scaled pixels.
        Typeface iconfont = Typeface.createFromAsset(DataProviderFactory.getApplicationContext().getAssets(), "alimember_iconfont.ttf");
        mNameFlag.setTypeface(iconfont);
        mNameFlag.setTextSize(22);
    }

    protected void initLayoutView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.alimember_auto_account_textview, this);
    }

    public void setAccountText(String accountText) {
        mAccountAutoCompleteTextView.setText(accountText);
    }

    /**
     * For example, " VIP " is trimmed to "VIP" and shown, while null or "" clears the text and
     * hides the flag so that it takes no space. A string made only of spaces passes the check and
     * leaves an empty but visible flag.
     */
    public void setNameFlag(String nameFlag){
        if (nameFlag != null && !"".equals(nameFlag)){
            nameFlag = nameFlag.trim();
            mNameFlag.setText(nameFlag);
            mNameFlag.setVisibility(View.VISIBLE);
        }else {
            mNameFlag.setText("");
            mNameFlag.setVisibility(View.GONE);
        }
    }
}

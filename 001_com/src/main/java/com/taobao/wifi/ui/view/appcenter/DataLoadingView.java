/*
 * Inflates a loading panel and switches it between two states. show makes the panel visible with a
 * spinning progress view; hide clears the animation and hides everything. The message view and
 * refresh button are looked up but kept hidden by both calls, and the current state is recorded as
 * 1 or 0. setBackgroundColor paints the inner content layout instead of this view.
 */
package com.taobao.wifi.ui.view.appcenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;

public class DataLoadingView extends LinearLayout {

    private Context context;

    private LinearLayout contentLayout;
    private ImageView iconView;
    private TextView messageView;
    private View progressView;
    private Button refreshButton;

    /**
     * 1 after show, 0 after hide; nothing in this class reads it.
     */
    private int state = 0;

    public DataLoadingView(Context context) {
        super(context);
        setup(context);
    }

    public DataLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {

        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.tapp_data_loading, this, true);
        contentLayout = (LinearLayout) findViewById(R.id.rl_data_loading);
        iconView = (ImageView) findViewById(R.id.data_loading_iv_icon);
        messageView = (TextView) findViewById(R.id.data_loading_tv_msg);
        progressView = findViewById(R.id.data_loading_iv_progress);
        refreshButton = (Button) findViewById(R.id.data_loading_bt_refresh);
    }

    public void show() {
        contentLayout.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        startAnimation();
        iconView.setImageDrawable(null);
        messageView.setVisibility(View.GONE);
        // The text is set while the message view stays gone, so it shows only if something else
        // makes that view visible.
        messageView.setText("示例应用");
        state = 1;
    }

    public void hide() {
        refreshButton.setVisibility(View.GONE);
        stopAnimation();
        progressView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        iconView.setImageDrawable(null);
        contentLayout.setVisibility(View.GONE);
        state = 0;
    }

    private void stopAnimation() {
        progressView.clearAnimation();
    }

    private void startAnimation() {
        // Clearing first means calling show again leaves a single new rotation running.
        stopAnimation();
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.data_loading_rotate);
        progressView.startAnimation(operatingAnim);
    }

    /**
     * Overridden to colour the inner content layout, so this outer LinearLayout's own background
     * stays unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        contentLayout.setBackgroundColor(color);
    }

}

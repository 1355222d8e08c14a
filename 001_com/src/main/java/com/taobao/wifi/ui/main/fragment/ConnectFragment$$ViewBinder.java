/*
 * Connects ConnectFragment's view fields to views found in a layout source and wires the other
 * button's click to the fragment. bind looks up each id with findRequiredView, casts the view to
 * the field's type through castView, and stores it on the target. The quoted strings name the
 * field in the error raised when a view is missing or of the wrong type. unbind clears the same
 * six fields so the fragment stops holding views once its layout is gone.
 */
package com.taobao.wifi.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;
import com.taobao.wifi.ui.view.widget.AnnulusImageView;
import com.taobao.wifi.ui.view.widget.ArrowImageView;

/**
 * 自动注入.
 */
public class ConnectFragment$$ViewBinder<T extends ConnectFragment> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.logo_ll, "field 'logoLL'");
        target.logoLL = (LinearLayout) finder.castView(view, R.id.logo_ll, "field 'logoLL'");
        view = (View) finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
        target.logoIv = (AnnulusImageView) finder.castView(view, R.id.logo_iv, "field 'logoIv'");
        view = (View) finder.findRequiredView(source, R.id.other_btn, "field 'otherBtn' and method 'otherCliecked'");
        target.otherBtn = (Button) finder.castView(view, R.id.other_btn, "field 'otherBtn'");
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // forwards to the fragment's otherCliecked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.otherCliecked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv'");
        target.arrowIv = (ArrowImageView) finder.castView(view, R.id.arrow_iv, "field 'arrowIv'");
        view = (View) finder.findRequiredView(source, R.id.move_down_tv, "field 'moveDownTv'");
        target.moveDownTv = (TextView) finder.castView(view, R.id.move_down_tv, "field 'moveDownTv'");
        view = (View) finder.findRequiredView(source, R.id.move_down_tv2, "field 'moveDownTv2'");
        target.moveDownTv2 = (TextView) finder.castView(view, R.id.move_down_tv2, "field 'moveDownTv2'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays attached to the button
     * view itself.
     */
    public void unbind(T target) {
        target.logoLL = null;
        target.logoIv = null;
        target.otherBtn = null;
        target.arrowIv = null;
        target.moveDownTv = null;
        target.moveDownTv2 = null;
    }
}

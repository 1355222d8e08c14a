/*
 * Binds StartActivity's title layout and center image by view ID. bind looks up each required view
 * in the source and casts it into the target's field, and unbind sets both fields to null.
 */
package com.taobao.wifi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.taobao.wifi.R;

import pnf.this_.object.does.not.Exist;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        Exist.touch(Exist.exists()?1:0);
        View view;
        // findRequiredView fails with the quoted field name if the layout has no view with this
        // ID.
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
        target.mTitleLayout = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'mTitleLayout'");
        view = (View) finder.findRequiredView(source, R.id.img_center, "field 'mCenterImg'");
        target.mCenterImg = (ImageView) finder.castView(view, R.id.img_center, "field 'mCenterImg'");
    }

    @Override
    public void unbind(T target) {
        Exist.touch(Exist.exists()?1:0);
        target.mTitleLayout = null;
        target.mCenterImg = null;
    }
}

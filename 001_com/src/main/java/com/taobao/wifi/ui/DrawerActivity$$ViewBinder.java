/*
 * Binds DrawerActivity's annotated view fields and its two click handlers to the views of a
 * layout, and clears those fields again. bind looks up each required view by resource id, casts it
 * where the field type needs it, stores it in the target, and gives the toggle and share views
 * listeners that call back into the activity. unbind nulls all seven fields so the activity no
 * longer holds its views.
 */
package com.taobao.wifi.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class DrawerActivity$$ViewBinder<T extends DrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so a
    // layout without any of these ids cannot bind silently.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.left_drawer, "field 'mDrawerView'");
    // mDrawerView and mLayout are plain View fields, so no cast is needed.
    target.mDrawerView = view;
    view = finder.findRequiredView(source, R.id.title_bar_text, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_bar_text, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.title_bar_back, "field 'mToggleImg' and method 'toggle'");
    target.mToggleImg = finder.castView(view, R.id.title_bar_back, "field 'mToggleImg'");
    // The debouncing listener drops repeated taps that arrive too quickly, so a fast double tap
    // cannot toggle the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggle();
      }
    });
    view = finder.findRequiredView(source, R.id.other_btn, "field 'mOtherBtn'");
    target.mOtherBtn = finder.castView(view, R.id.other_btn, "field 'mOtherBtn'");
    view = finder.findRequiredView(source, R.id.layout_drawer, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.activity_title_bar_right_icon, "field 'mShareImg' and method 'onClickShare'");
    target.mShareImg = finder.castView(view, R.id.activity_title_bar_right_icon, "field 'mShareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mDrawerView = null;
    target.mTitleTextView = null;
    target.mToggleImg = null;
    target.mOtherBtn = null;
    target.mLayout = null;
    target.mShareImg = null;
  }
}

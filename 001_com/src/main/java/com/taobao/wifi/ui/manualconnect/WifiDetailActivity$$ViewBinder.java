/*
 * Binds WifiDetailActivity's back button, title text and MAC text to the views with matching ids
 * through ButterKnife's Finder. unbind() clears those fields again. findRequiredView fails when an
 * id is missing from the source, and the quoted field name is the one named in that failure.
 */
package com.taobao.wifi.ui.manualconnect;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.wifi.R;

public class WifiDetailActivity$$ViewBinder<T extends com.taobao.wifi.ui.manualconnect.WifiDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.title_bar_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.title_bar_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_bar_text, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.textview_mac_value, "field 'macText'");
    target.macText = finder.castView(view, R.id.textview_mac_value, "field 'macText'");
  }

  /**
   * Releases the three views so the activity no longer refers to them.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.titleText = null;
    target.macText = null;
  }
}

/*
 * Connects a CommonHintDialog to its layout. The title, content and two button views are looked up
 * by id and stored in its fields. Taps on the layout_dialog background are forwarded to
 * onClickBack. The buttons get no listener here, because CommonHintDialog.init sets them.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class CommonHintDialog$$ViewBinder<T extends CommonHintDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.textview_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.textview_hint_entity, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.textview_hint_entity, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mBtnLeft'");
    target.mBtnLeft = finder.castView(view, R.id.left_btn, "field 'mBtnLeft'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'mBtnRight'");
    target.mBtnRight = finder.castView(view, R.id.right_btn, "field 'mBtnRight'");
    // The background view is also required; a layout without layout_dialog fails binding with this
    // description.
    view = finder.findRequiredView(source, R.id.layout_dialog, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
  }
}

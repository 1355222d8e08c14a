/*
 * Connects an AddWiFiPasswordDialog to its inflated layout. bind looks up each required view by
 * id, casts it into the matching package-visible field of the dialog, and attaches debouncing
 * click listeners. Those listeners forward to the dialog's connect, cancel and background
 * handlers. unbind clears the five stored view fields.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class AddWiFiPasswordDialog$$ViewBinder<T extends AddWiFiPasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id looked up here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.password_pv, "field 'passwordPv'");
    target.passwordPv = finder.castView(view, R.id.password_pv, "field 'passwordPv'");
    view = finder.findRequiredView(source, R.id.password_tv, "field 'passwordTv'");
    target.passwordTv = finder.castView(view, R.id.password_tv, "field 'passwordTv'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'connectBtn' and method 'connectOnClick'");
    target.connectBtn = finder.castView(view, R.id.right_btn, "field 'connectBtn'");
    // The debouncing listener suppresses rapid repeat taps, so one press of the connect button
    // runs connectOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.connectOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_btn, "field 'cancelBtn' and method 'cancelOnClick'");
    target.cancelBtn = finder.castView(view, R.id.left_btn, "field 'cancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancelOnClick();
      }
    });
    // layout_dialog is wired only for clicks and is not stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.layout_dialog, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.passwordPv = null;
    target.passwordTv = null;
    target.connectBtn = null;
    target.cancelBtn = null;
  }
}

/*
 * Connects AddWiFiDialog to its inflated layout. bind looks up each view by id and stores five of
 * them in the dialog's fields. It also attaches listeners that forward spinner selections, and
 * clicks on the save, cancel and dialog layout views, to the dialog's methods. unbind clears those
 * fields.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class AddWiFiDialog$$ViewBinder<T extends com.taobao.wifi.ui.view.widget.AddWiFiDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is absent, so
    // every id here must be in the bound layout.
    view = finder.findRequiredView(source, R.id.ssid_input_et, "field 'ssidInputEt'");
    target.ssidInputEt = finder.castView(view, R.id.ssid_input_et, "field 'ssidInputEt'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'spinnerOnItemSelected'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spinnerOnItemSelected();
      }

      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.password_pv, "field 'passwordPv'");
    target.passwordPv = finder.castView(view, R.id.password_pv, "field 'passwordPv'");
    view = finder.findRequiredView(source, R.id.password_tv, "field 'passwordTv'");
    target.passwordTv = finder.castView(view, R.id.password_tv, "field 'passwordTv'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'saveBtn' and method 'saveOnClick'");
    target.saveBtn = finder.castView(view, R.id.right_btn, "field 'saveBtn'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs saveOnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveOnClick();
        }
      });
    // left_btn and layout_dialog get only click handlers and no field.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'cancelOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_dialog, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBack();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ssidInputEt = null;
    target.spinner = null;
    target.passwordPv = null;
    target.passwordTv = null;
    target.saveBtn = null;
  }
}

/*
 * Finds the password input and the eye checkbox in the source by id and stores them in the target.
 * It registers a checked-change listener on the checkbox that calls eyeCbOnCheckedChanged. unbind
 * clears both fields again.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.wifi.R;

public class PasswordView$$ViewBinder<T extends com.taobao.wifi.ui.view.widget.PasswordView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_et, "field 'inputEt'");
    target.inputEt = finder.castView(view, R.id.input_et, "field 'inputEt'");
    view = finder.findRequiredView(source, R.id.eye_cb, "field 'eyeCb' and method 'eyeCbOnCheckedChanged'");
    target.eyeCb = finder.castView(view, R.id.eye_cb, "field 'eyeCb'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
          target.eyeCbOnCheckedChanged();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.inputEt = null;
    target.eyeCb = null;
  }
}

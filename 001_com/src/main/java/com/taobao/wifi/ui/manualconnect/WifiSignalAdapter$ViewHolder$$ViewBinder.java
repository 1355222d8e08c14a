/*
 * Looks up the six views of one signal row and stores them on a WifiSignalAdapter.ViewHolder:
 * SSID, strength, description, signal icon, lock icon and success count. unbind() nulls the same
 * six fields. ButterKnife.bind(this, view) in the holder's constructor uses this binder, so every
 * row inflated from item_wifi_signal must hold all six ids.
 */
package com.taobao.wifi.ui.manualconnect;

import android.view.View;

import butterknife.ButterKnife;

import com.taobao.wifi.R;

public class WifiSignalAdapter$ViewHolder$$ViewBinder<T extends com.taobao.wifi.ui.manualconnect.WifiSignalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textview_ssid_name, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.textview_ssid_name, "field 'ssid'");
    view = (View) finder.findRequiredView(source, R.id.textview_strength, "field 'strength'");
    target.strength = finder.castView(view, R.id.textview_strength, "field 'strength'");
    view = (View) finder.findRequiredView(source, R.id.textview_description, "field 'description'");
    target.description = finder.castView(view, R.id.textview_description, "field 'description'");
    view = (View) finder.findRequiredView(source, R.id.imv_signal, "field 'imvStrengthLevel'");
    target.imvStrengthLevel = finder.castView(view, R.id.imv_signal, "field 'imvStrengthLevel'");
    view = (View) finder.findRequiredView(source, R.id.imv_lock, "field 'imvLock'");
    target.imvLock = finder.castView(view, R.id.imv_lock, "field 'imvLock'");
    view = (View) finder.findRequiredView(source, R.id.textview_success_countnum, "field 'successCount'");
    target.successCount = finder.castView(view, R.id.textview_success_countnum, "field 'successCount'");
  }

  @Override
  public void unbind(T target) {
    target.ssid = null;
    target.strength = null;
    target.description = null;
    target.imvStrengthLevel = null;
    target.imvLock = null;
    target.successCount = null;
  }
}

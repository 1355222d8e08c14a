/*
 * Attaches ManualConnectActivity's annotated view fields and click handlers to the views found in
 * a source, and clears those fields again. bind looks up each id through the Finder, casts the
 * view to the field's type and stores it on the target. It then gives the map and new-wifi buttons
 * debouncing listeners that call back into the target. unbind nulls the same thirteen fields, so
 * bind must have run first for the activity's fields to be usable between the two calls.
 */
package com.taobao.wifi.ui.manualconnect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class ManualConnectActivity$$ViewBinder<T extends ManualConnectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text passed with each id names the field or method that ButterKnife reports when a
   * required view is missing from the layout or has the wrong type, so a layout change fails here
   * with that name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topmost_view, "field 'topMostView'");
    target.topMostView = finder.castView(view, R.id.topmost_view, "field 'topMostView'");
    view = finder.findRequiredView(source, R.id.listview_wifi_signal, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_wifi_signal, "field 'listView'");
    view = finder.findRequiredView(source, R.id.wifi_switch_btn, "field 'wifiSwitchBtn'");
    target.wifiSwitchBtn = finder.castView(view, R.id.wifi_switch_btn, "field 'wifiSwitchBtn'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'returnBtn'");
    target.returnBtn = finder.castView(view, R.id.btn_return, "field 'returnBtn'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'refreshBtn'");
    target.refreshBtn = finder.castView(view, R.id.btn_refresh, "field 'refreshBtn'");
    view = finder.findRequiredView(source, R.id.imv_refresh, "field 'refreshImv'");
    target.refreshImv = finder.castView(view, R.id.imv_refresh, "field 'refreshImv'");
    view = finder.findRequiredView(source, R.id.view_no_wifi, "field 'noWifiView'");
    target.noWifiView = finder.castView(view, R.id.view_no_wifi, "field 'noWifiView'");
    view = finder.findRequiredView(source, R.id.view_wifi_off, "field 'wifiOffView'");
    target.wifiOffView = finder.castView(view, R.id.view_wifi_off, "field 'wifiOffView'");
    view = finder.findRequiredView(source, R.id.btn_open_wifi, "field 'openWifiBtn'");
    target.openWifiBtn = finder.castView(view, R.id.btn_open_wifi, "field 'openWifiBtn'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'processView'");
    target.processView = finder.castView(view, R.id.progressBar, "field 'processView'");
    view = finder.findRequiredView(source, R.id.text_open_wifi, "field 'openWifiText'");
    target.openWifiText = finder.castView(view, R.id.text_open_wifi, "field 'openWifiText'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.layout_title, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'mMainLayout'");
    // mMainLayout is declared as a plain View, so the found view is stored without a cast.
    target.mMainLayout = view;
    view = finder.findRequiredView(source, R.id.map_btn, "method 'mapBtnOnClick'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls mapBtnOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mapBtnOnClick();
      }
    });
    // Uses the same debounce as the map button, so a double tap shows the add dialog once.
    view = finder.findRequiredView(source, R.id.new_wifi_btn, "method 'newWifiBtnOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.newWifiBtnOnClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.topMostView = null;
    target.listView = null;
    target.wifiSwitchBtn = null;
    target.returnBtn = null;
    target.refreshBtn = null;
    target.refreshImv = null;
    target.noWifiView = null;
    target.wifiOffView = null;
    target.openWifiBtn = null;
    target.processView = null;
    target.openWifiText = null;
    target.mTitleLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Looks up each view the connect-hint dialog needs in the layout source by resource id, casts it
 * and stores it in the matching field of the target. It also wires four click handlers through
 * debouncing listeners, which forward to the target's handler methods. unbind clears the same
 * eleven fields again. The target must already have inflated a layout that holds every listed id,
 * because each view is looked up as required.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class ConnectHintDialog$$ViewBinder<T extends com.taobao.wifi.ui.view.widget.ConnectHintDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field or method that needs the view. It is the text the
    // finder reports when that id is not present in the source.
    view = finder.findRequiredView(source, R.id.root_v, "field 'rootV'");
    target.rootV = finder.castView(view, R.id.root_v, "field 'rootV'");
    view = finder.findRequiredView(source, R.id.connect_ll, "field 'connectLL'");
    target.connectLL = finder.castView(view, R.id.connect_ll, "field 'connectLL'");
    view = finder.findRequiredView(source, R.id.connect_v, "field 'connectView'");
    target.connectView = finder.castView(view, R.id.connect_v, "field 'connectView'");
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.hint_tv, "field 'hintTv'");
    // The cancel container is clickable as a whole. Its clicks go to cancelGvOnClick, while the
    // cancel_btn inside it gets no listener of its own.
    view = finder.findRequiredView(source, R.id.cancel_gv, "field 'cancelGv' and method 'cancelGvOnClick'");
    target.cancelGv = finder.castView(view, R.id.cancel_gv, "field 'cancelGv'");
    // DebouncingOnClickListener passes on only the first of several rapid clicks. This stops one
    // tap from calling the target's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelGvOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    // The progressBar id is stored in the connectRoundView field, so the field name and the layout
    // id differ here.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'connectRoundView'");
    target.connectRoundView = finder.castView(view, R.id.progressBar, "field 'connectRoundView'");
    view = finder.findRequiredView(source, R.id.error_gv, "field 'errorGv'");
    target.errorGv = finder.castView(view, R.id.error_gv, "field 'errorGv'");
    // The close button in the error group calls cancelBtnOnClick, which routes to the dialog's
    // close listener rather than cancelling a connection.
    view = finder.findRequiredView(source, R.id.cancel_btn2, "field 'cancelBtn2' and method 'cancelBtnOnClick'");
    target.cancelBtn2 = finder.castView(view, R.id.cancel_btn2, "field 'cancelBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelBtnOnClick();
      }
    });
    // Clicks on the reconnect button are forwarded to reConnectBtnOnClick.
    view = finder.findRequiredView(source, R.id.reconnect_btn, "field 'reconnectBtn' and method 'reConnectBtnOnClick'");
    target.reconnectBtn = finder.castView(view, R.id.reconnect_btn, "field 'reconnectBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reConnectBtnOnClick();
      }
    });
    // Clicks on the flow wallet button are forwarded to trafficBtnOnClick.
    view = finder.findRequiredView(source, R.id.traffic_wallet_btn, "field 'trafficBtn' and method 'trafficBtnOnClick'");
    target.trafficBtn = finder.castView(view, R.id.traffic_wallet_btn, "field 'trafficBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.trafficBtnOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same eleven fields set in bind, so none of the target's views stay referenced
    // after unbind.
    target.rootV = null;
    target.connectLL = null;
    target.connectView = null;
    target.hintTv = null;
    target.cancelGv = null;
    target.cancelBtn = null;
    target.connectRoundView = null;
    target.errorGv = null;
    target.cancelBtn2 = null;
    target.reconnectBtn = null;
    target.trafficBtn = null;
  }
}

/*
 * Binds the traffic hint dialog's layout for ButterKnife. bind finds four required views in source
 * and stores each in the matching package-visible field of target. It attaches debouncing click
 * listeners to both buttons and a checked-change listener to the checkbox. unbind clears the same
 * four fields, so the target no longer holds the views.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class TrafficHintDialog$$ViewBinder<T extends TrafficHintDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'leftOnClick'");
        // castView converts the found view to the field's type and reports an error naming the
        // field if the type does not match. The field is set before any listener is attached, so
        // the handlers can use it.
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.leftOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'rightOnClick'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.rightOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.hint_cb, "field 'hintCb' and method 'hintCbCheckedChanged'");
        target.hintCb = finder.castView(view, R.id.hint_cb, "field 'hintCb'");
        ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(
                android.widget.CompoundButton p0, boolean p1) {
              target.hintCbCheckedChanged();
            }
          });
        // The title has no handler and is only stored.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields releases the target's references to the views; the listeners stay on
        // the views themselves.
        target.leftBtn = null;
        target.rightBtn = null;
        target.hintCb = null;
        target.titleTv = null;
    }
}

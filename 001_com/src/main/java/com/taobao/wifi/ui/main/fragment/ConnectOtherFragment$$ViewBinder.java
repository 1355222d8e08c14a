/*
 * Binds ConnectOtherFragment's message text and OK button from the inflated view, and routes OK
 * clicks to disOnClick through a debouncing listener; unbind clears both fields. findRequiredView
 * fails with the quoted description if either id is missing from the layout.
 */
package com.taobao.wifi.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class ConnectOtherFragment$$ViewBinder<T extends ConnectOtherFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.connect_tv, "field 'connectTv'");
        target.connectTv = finder.castView(view, R.id.connect_tv, "field 'connectTv'");
        view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'disOnClick'");
        target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.disOnClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.connectTv = null;
        target.okBtn = null;
    }
}

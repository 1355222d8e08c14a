/*
 * Binds the views of ConnectOkFragment's layout to its fields by resource id, and wires the two
 * buttons to its click methods; unbind clears the same ten fields. bind finds each view in source,
 * casts it to the field's type and stores it on target. It must therefore run after the layout is
 * inflated and before the fragment reads any field.
 */
package com.taobao.wifi.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class ConnectOkFragment$$ViewBinder<T extends ConnectOkFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every id bound here must exist in the connect_ok layout.
        view = finder.findRequiredView(source, R.id.root_v, "field 'rootV'");
        target.rootV = finder.castView(view, R.id.root_v, "field 'rootV'");
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'leftOnClick'");
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
        // The debouncing listener drops rapid repeat clicks, so a quick double tap starts one
        // disconnect rather than two. target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.leftOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'rightOnClick'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.rightOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.cartoon_iv, "field 'cartoonIv'");
        target.cartoonIv = finder.castView(view, R.id.cartoon_iv, "field 'cartoonIv'");
        view = finder.findRequiredView(source, R.id.cartoon_iv2, "field 'cartoonIv2'");
        target.cartoonIv2 = finder.castView(view, R.id.cartoon_iv2, "field 'cartoonIv2'");
        view = finder.findRequiredView(source, R.id.success_iv2, "field 'successIv2'");
        target.successIv2 = finder.castView(view, R.id.success_iv2, "field 'successIv2'");
        view = finder.findRequiredView(source, R.id.success_iv, "field 'successIv'");
        target.successIv = finder.castView(view, R.id.success_iv, "field 'successIv'");
        view = finder.findRequiredView(source, R.id.success_tv, "field 'successTv'");
        target.successTv = finder.castView(view, R.id.success_tv, "field 'successTv'");
        view = finder.findRequiredView(source, R.id.bottom_v, "field 'bottomV'");
        target.bottomV = finder.castView(view, R.id.bottom_v, "field 'bottomV'");
        // The progressBar id is bound to connectRoundView, so the cast requires that view in the
        // layout to be a ConnectRoundView.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'connectRoundView'");
        target.connectRoundView = finder.castView(view, R.id.progressBar, "field 'connectRoundView'");
    }

    @Override public void unbind(T target) {
        // Clears every field that bind set, so the fragment keeps no references into the old view
        // tree.
        target.rootV = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.cartoonIv = null;
        target.cartoonIv2 = null;
        target.successIv2 = null;
        target.successIv = null;
        target.successTv = null;
        target.bottomV = null;
        target.connectRoundView = null;
    }
}

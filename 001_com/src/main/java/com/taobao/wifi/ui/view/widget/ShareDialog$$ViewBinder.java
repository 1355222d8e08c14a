/*
 * Wires the share dialog's layout to its click handlers for ButterKnife. bind looks up five views
 * by id inside source and gives each one a debouncing click listener that calls back into target.
 * The four share buttons all reach onClickShare with the clicked view, so the handler tells them
 * apart by id; the outer layout_dialog calls onClickBack. No fields are assigned, so unbind has
 * nothing to clear.
 */
package com.taobao.wifi.ui.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any of these five ids breaks binding while the dialog is being constructed.
        view = finder.findRequiredView(source, R.id.LW_share_IV, "method 'onClickShare'");
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // reset, so a fast double tap triggers only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClickShare(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.WB_share_IV, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClickShare(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.MM_share_IV, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClickShare(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.MMCircle_share_IV, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClickShare(p0);
            }
        });
        // The dialog's root area acts as a dismiss target, and a click on it cancels the dialog.
        view = finder.findRequiredView(source, R.id.layout_dialog, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClickBack();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}

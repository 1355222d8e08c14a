/*
 * Connects AppLogActivity's annotated fields to views in its layout, routes the click and
 * text-change events to its handler methods, and clears those fields on unbind. Each lookup is a
 * required-view search, so a missing id fails during bind rather than later through a null field.
 */
package com.taobao.wifi.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taobao.wifi.R;

public class AppLogActivity$$ViewBinder<T extends AppLogActivity> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the field and appears in the error raised when the view is absent.
		view = (View) finder.findRequiredView(source, R.id.textView, "field 'logTv'");
		target.logTv = finder.castView(view, R.id.textView, "field 'logTv'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_text, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.title_bar_text, "field 'titleTv'");
		view = (View) finder.findRequiredView(source, R.id.title_bar_back, "field 'backV'");
		// The field is typed as plain View, so no cast check is needed.
		target.backV = (View) view;
		view = (View) finder.findRequiredView(source, R.id.activity_title_bar_right_icon, "field 'rightIv' and method 'onClick'");
		target.rightIv = finder.castView(view, R.id.activity_title_bar_right_icon, "field 'rightIv'");
		// The debouncing listener drops clicks that arrive in quick succession before passing one
		// to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
					View p0) {
				target.onClick(
						p0);
			}});
		view = (View) finder.findRequiredView(source, R.id.small_wifi_level, "field 'smallWifiLevelEt' and method 'onTextChanged'");
		target.smallWifiLevelEt = finder.castView(view, R.id.small_wifi_level, "field 'smallWifiLevelEt'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(
					CharSequence p0, int p1, int p2, int p3) {
			}
			// Only onTextChanged forwards, passing the new full text to the activity; the other
			// two callbacks do nothing.
			@Override public void onTextChanged(
					CharSequence p0, int p1, int p2, int p3) {
				target.onTextChanged(
						p0);
			}
			@Override public void afterTextChanged(
					android.text.Editable p0) {
			}});
		view = (View) finder.findRequiredView(source, R.id.wifi_filter, "field 'wifiFilterEt' and method 'onTextChanged2'");
		target.wifiFilterEt = finder.castView(view, R.id.wifi_filter, "field 'wifiFilterEt'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(
					CharSequence p0, int p1, int p2, int p3) {
			}
			@Override public void onTextChanged(
					CharSequence p0, int p1, int p2, int p3) {
				// Same pattern as above, but for the filter field and onTextChanged2.
				target.onTextChanged2(
						p0);
			}
			@Override public void afterTextChanged(
					android.text.Editable p0) {
			}});
		view = (View) finder.findRequiredView(source, R.id.connect_type_rb, "field 'connectTypeRg'");
		target.connectTypeRg = finder.castView(view, R.id.connect_type_rb, "field 'connectTypeRg'");
		
	}
	/**
	 * Nulls every bound field so the activity holds no view references; the listeners stay
	 * attached to the views.
	 */
	@Override public void unbind(
			T target) {
		target.logTv = null;
		target.titleTv = null;
		target.backV = null;
		target.rightIv = null;
		target.smallWifiLevelEt = null;
		target.wifiFilterEt = null;
		target.connectTypeRg = null;
		
	}
}
